/*
 * Adapts ResponseConverter's tool-result callback by forwarding each result code and message,
 * together with the stored activity, to ToolManagerActivity's static onResetResult.
 */
package com.mm.android.phone.me.checkTool;

import response.ResponseConverter;

public final class ToolManagerResultCallback implements ResponseConverter.ToolResultListener {
	public final ToolManagerActivity activity;

	public ToolManagerResultCallback(ToolManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onToolResult(final int resultCode, final String resultMessage) {
		ToolManagerActivity.Companion.onResetResult(activity, resultCode, resultMessage);
	}
}
