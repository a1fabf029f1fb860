/*
 * Declares the hooks a chat screen must implement and adds nothing else to AppCompatActivity, so
 * the layout, the lifecycle and when each hook runs belong to the subclass.
 */
package com.gs.koalalife.activity2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat screens. A subclass sets its own content view and fills in the three chat
 * steps: loading the earlier records, sending the typed message and sending a picture by its
 * file path.
 */
public abstract class BaseChatActivity extends AppCompatActivity {

    protected abstract void loadRecords();

    protected abstract void sendMessage();

    protected abstract void sendImage(String path);
}
