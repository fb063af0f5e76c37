package com.valmerix.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Cursor;
import android.util.Base64;
import android.view.View;

import com.valmerix.commondialog.MessageDialog;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.concurrent.TimeoutException;

// One implementation shared by several callback interfaces; id selects the behaviour.
public final class CompositeCallbackHandler
        implements MessageDialog.ConfirmCallback, io.reactivex.rxjava3.functions.Function,
        com.facebook.internal.r.a, com.google.android.datatransport.runtime.scheduling.persistence.r.a,
        com.google.android.material.shape.m.b, com.google.android.material.internal.h.a,
        LibraryVersionComponent.VersionExtractor {
    /**
     * The value chosen at construction selects which behaviour the shared callback methods use.
     */
    public final int id;

    public CompositeCallbackHandler(int id) {
        this.id = id;
    }

    @Override
    public void onConfirm() {
        switch (id) {
            // Confirming does nothing for every id.
            case 0, 1 -> { /* Nothing needed */ }
            default -> { /* Nothing needed */ }
        }
    }

    @Override
    public Object apply(Object input) {
        return switch (id) {
            // Ids 0 to 2 turn a timeout into a fallback carrying a timeout message and pass any
            // other error through.
            case 0 -> {
                Throwable throwable = (Throwable) input;
                yield throwable instanceof TimeoutException
                        ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"))
                        : io.reactivex.rxjava3.core.Observable.error(throwable);
            }
            case 1 -> {
                Throwable throwable = (Throwable) input;
                yield throwable instanceof TimeoutException
                        ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"))
                        : io.reactivex.rxjava3.core.Observable.error(throwable);
            }
            case 2 -> {
                Throwable throwable = (Throwable) input;
                yield throwable instanceof TimeoutException
                        ? io.reactivex.rxjava3.core.Observable.error(new Exception("API request timed out"))
                        : io.reactivex.rxjava3.core.Observable.error(throwable);
            }
            // Id 4 always throws, wrapping the input as the cause.
            case 4 -> throw new SynchronizationException(
                    "Timed out while trying to acquire the lock.", (Throwable) input
            );
            // Any other id reads event rows from a cursor. Column 1 is a string, column 2 an int
            // code and column 3 optional Base64 extras.
            default -> {
                Cursor cursor = (Cursor) input;
                ArrayList<Object> events = new ArrayList<>();
                while (cursor.moveToNext()) {
                    com.google.android.datatransport.runtime.d.a builder = com.google.android.datatransport.runtime.m.a();
                    builder.b(cursor.getString(1));
                    builder.c(com.google.android.datatransport.runtime.util.a.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null column stays null instead of being decoded.
                    builder.b = extras == null ? null : Base64.decode(extras, 0);
                    events.add(builder.a());
                }
                yield events;
            }
        };
    }

    @Override
    public com.google.android.material.shape.d b(com.google.android.material.shape.d shapeAppearanceModel) {
        // Only cut shape models are converted. Any other model is returned unchanged.
        if (shapeAppearanceModel instanceof com.google.android.material.shape.a) {
            com.google.android.material.shape.a cutShapeAppearanceModel = (com.google.android.material.shape.a) shapeAppearanceModel;
            return new com.google.android.material.shape.c(cutShapeAppearanceModel.a);
        }
        return shapeAppearanceModel;
    }

    @Override
    public void c(ValueAnimator valueAnimator, View view) {
        // The animated value must be a Float, or the cast throws.
        view.setTranslationX((Float) valueAnimator.getAnimatedValue());
    }

    @Override
    public void d(boolean enabled) {
        if (enabled) {
            boolean canRun;
            // Runs only if crash shield has not disabled this class. A Throwable is reported to
            // crash shield, which can disable it.
            canRun = !com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(com.facebook.appevents.aam.b.class);

            if (canRun) {
                try {
                    com.facebook.FacebookSdk.getExecutor().execute(new com.facebook.appevents.aam.a(0));
                } catch (Exception e) {
                    // ignored
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(com.facebook.appevents.aam.b.class, th);
                }
            }
        }
    }

    @Override
    public String extract(Object obj) {
        // Version string taken from the given Context.
        return FirebaseCommonRegistrar.d((Context) obj);
    }
}
