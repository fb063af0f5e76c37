/*
 * Load-more callback for the contact chat screen. It appends a null placeholder row to the
 * activity's message list and notifies the adapter, then after a one-second delay asks the
 * activity for the next page of history.
 */
package com.valmerix.activity;

import android.os.Handler;

import com.valmerix.callback.LoadMoreCallback;

public final class ContactChatLoadMoreListener implements LoadMoreCallback
{
    public final ContactChatActivity activity;

    public ContactChatLoadMoreListener(ContactChatActivity contactChatActivity)
    {
        this.activity = contactChatActivity;
    }

    @Override
    public void onLoadMore()
    {
        ContactChatActivity contactChatActivity = this.activity;
        try
        {
            // The last-item check keeps repeated calls from stacking a second null placeholder; on
            // an empty list get(-1) throws, the catch prints it, and no page request is posted.
            if(contactChatActivity.messages != null && contactChatActivity.messages.get(contactChatActivity.messages.size() - 1) != null)
            {
                contactChatActivity.messages.add(null);
                contactChatActivity.chatAdapter.notifyItemInserted(contactChatActivity.messages.size() - 1);
            }
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public final void run()
                {
                    // Pre-increment stores and requests the next page, so pageNumber 1 loads page
                    // 2.
                    contactChatActivity.loadChatHistory(++contactChatActivity.pageNumber);
                }
            }, 1000);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
