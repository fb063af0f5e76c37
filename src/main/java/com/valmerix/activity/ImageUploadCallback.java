/*
 * Takes the images picked and compressed for the editor screen, uploads the first one, and inserts
 * the returned address as an image in the rich editor. The file is kept on the activity as
 * tempFile and sent in a multipart request together with the api key and the user's token. The
 * progress dialog is dismissed on upload success, upload error and picker error.
 */
package com.valmerix.activity;

import com.valmerix.customViews.ProgressDialogHelper;
import com.valmerix.datamodels.ApiResponse;
import com.valmerix.retrofit2.APIError;
import com.valmerix.retrofit2.ResponseResolver;
import com.valmerix.retrofit2.RestClient;
import com.valmerix.util.ImageCompressor;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.richeditor.RichEditor;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Callback invoked when images selected
 */
public final class ImageUploadCallback implements ImageCompressor.ImagePickerCallback {
    public final EditorActivity editorActivity;

    public ImageUploadCallback(EditorActivity editorActivity) {
        this.editorActivity = editorActivity;
    }

    @Override
    public final void onFilesSelected(ArrayList<File> files) {
        // Only the first file is used; an empty list throws IndexOutOfBoundsException.
        File compressImage = files.get(0);
        editorActivity.tempFile = compressImage;
        MultipartBody.Part partImage = MultipartBody.Part.createFormData("file", compressImage.getName(),
                RequestBody.create(MediaType.parse("image/*"), editorActivity.tempFile));

        MultipartBody.Part partFormData = MultipartBody.Part.createFormData("apiKey", "YOUR_API_KEY");
        MultipartBody.Part partToken = MultipartBody.Part.createFormData("token", editorActivity.userCache.getToken());
        Call<ApiResponse> call = RestClient.getValmerixWebApi().uploadImage(partImage,partFormData, partToken);
        // The request runs asynchronously; the callbacks below fire when the server replies.
        call.enqueue(new ResponseResolver<ApiResponse>(editorActivity, "addImage",
                "{token: " + editorActivity.userCache.getToken() + ", apiKey: YOUR_API_KEY}") {
            @Override
            public void success(ApiResponse data) {
                ProgressDialogHelper.dismissProgressDialog();
                RichEditor editor = editorActivity.editor;
                // The response message is taken as the image address and inserted with "Image" as
                // its alternative text.
                String imageUrl = data.getMessage();
                editor.insertImage(imageUrl, "Image");
            }

            @Override
            public final void onApiError(APIError error) {
                // On an API error only the dialog is closed; nothing is inserted into the editor.
                ProgressDialogHelper.dismissProgressDialog();
            }
        });
    }

    @Override
    public final void onError(String error) {
        // A picker or compression failure only closes the dialog; no upload is started.
        ProgressDialogHelper.dismissProgressDialog();
    }

    private static String toJsString(String value) {
        return JSONObject.quote(value).replace("%", "\\u0025");
    }
}
