// Stand-in for the e-book module's library screen (no registry serves it): lists the e-books that
// the e-book server holds for the site and user in its arguments, and opens one in AIAActivity.
package com.android.wonderslate.appinapp.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EbooksFragment extends Fragment {
    public static EbooksFragment instance;

    private final List<JsonObject> books = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView message;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.widget.LinearLayout root = new android.widget.LinearLayout(inflater.getContext());
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        message = new TextView(inflater.getContext());
        message.setText("Loading e-books...");
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(books.get(position)));
        root.addView(message);
        root.addView(list);
        load();
        return root;
    }

    private void load() {
        Bundle arguments = getArguments() == null ? new Bundle() : getArguments();
        Map<String, String> fields = new LinkedHashMap<>();
        for (String key : new String[]{"siteId", "secret", "userName", "userMobile", "userEmail"}) {
            fields.put(key, arguments.getString(key, ""));
        }
        EbookService.post("ebooks", fields, result -> {
            if (!isAdded()) {
                return;
            }
            books.clear();
            adapter.clear();
            if (result == null || !result.has("books")) {
                message.setText("Could not load e-books");
                return;
            }
            for (JsonElement book : result.getAsJsonArray("books")) {
                books.add(book.getAsJsonObject());
                adapter.add(book.getAsJsonObject().get("title").getAsString());
            }
            message.setText(books.isEmpty() ? "No e-books in your library" : "My e-books");
        });
    }

    private void open(JsonObject book) {
        Intent intent = new Intent(requireContext(), AIAActivity.class);
        intent.putExtra("bookId", book.get("bookId").getAsString());
        intent.putExtra("siteId", getArguments() == null ? "" : getArguments().getString("siteId", ""));
        startActivity(intent);
    }
}
