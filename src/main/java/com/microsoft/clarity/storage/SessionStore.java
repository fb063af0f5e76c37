/*
 * Declares the operations a backing store offers for session metadata keyed by identifier, payload
 * metadata with the mutation, analytics and web-view events passed alongside it, and assets keyed
 * by type and URL. It states only signatures, so ordering, threading and behaviour on unknown keys
 * belong to each implementation.
 */
package com.microsoft.clarity.storage;

import com.microsoft.clarity.callbacks.UploadCallback;
import com.microsoft.clarity.models.AssetType;
import com.microsoft.clarity.models.PayloadMetadata;
import com.microsoft.clarity.models.SessionMetadata;
import com.microsoft.clarity.models.ingest.SerializedSessionPayload;
import com.microsoft.clarity.models.ingest.WebViewAnalyticsEvent;
import com.microsoft.clarity.models.ingest.WebViewMutationEvent;
import com.microsoft.clarity.models.ingest.analytics.AnalyticsEvent;
import com.microsoft.clarity.models.ingest.mutation.BaseMutationEvent;
import com.microsoft.clarity.models.repositories.RepositoryAsset;

import java.util.ArrayList;

/**
 * Store for session metadata, payloads, events and assets.
 */
public interface SessionStore {
    void savePayload(String identifier, PayloadMetadata payload);

    void saveMutation(PayloadMetadata metadata, WebViewMutationEvent event);

    void saveAsset(AssetType type, String url, String content);

    RepositoryAsset getAsset(AssetType type, String url, String snapshotId);

    void saveSession(SessionMetadata metadata);

    /**
     * Returns nothing directly; any outcome of the upload reaches the caller through the given
     * callback.
     */
    void uploadAsset(String projectId, String assetId, AssetType type, UploadCallback callback);

    SessionMetadata getSession(String identifier);

    void updateSession(String identifier, SessionMetadata session);

    void saveWebViewEvent(PayloadMetadata metadata, WebViewAnalyticsEvent event);

    void saveAnalyticsEvent(PayloadMetadata metadata, AnalyticsEvent event);

    void saveMutationEvent(PayloadMetadata metadata, BaseMutationEvent event);

    int size();

    /**
     * The raw ArrayList carries no element type, so callers receive Object elements and must cast
     * them.
     */
    ArrayList getEvents(String sessionId);

    SerializedSessionPayload serializePayload(boolean isFullSerialization, PayloadMetadata preserve);

    void clearPayload(PayloadMetadata payload);
}
