package com.applovin.exoplayer2.b;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.GridCountDialog;

/**
 * App lambda posted by GridCountDialog.setupGrid (kind 3): shows the preview adapter in the dialog's list.
 */
public final class h0_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public h0_2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        ((GridCountDialog) target).viewBinding.itemList.setAdapter((RecyclerView.Adapter) argument);
    }
}
