/*
 * Handles a choice from the row menu built by LogDetailAdapter.showItemMenu. The edit entry builds
 * a primary-key note, but only for an SQLite table (mode 5) that has keys, and shows a notice
 * whose confirmation hands off to EditConfirmListener. Any other choice re-applies the fragment's
 * current filter and redraws the list.
 */
package com.selnovel.sdk.devops.log.display.detail;

import java.util.List;

import manager.ApiRequestManager;

import tools.DialogUtil;
import tools.ErrorCodes;

class ItemMenuListener implements ErrorCodes.MenuListener {
    final LogDetailAdapter adapter;
    final int position;
    final String text;

    ItemMenuListener(LogDetailAdapter adapter, int position, String text) {
        this.adapter = adapter;
        this.position = position;
        this.text = text;
    }

    @Override
    public void onMenuSelected(String text) {
        if (text.equals("编辑(此行数据)")) {
            StringBuilder builder = new StringBuilder();
            if (adapter.fragment.viewMode == 5) {
                ApiRequestManager manager = ApiRequestManager.getInstance();
                List<String> keys = manager.getPrimaryKeys();
                if (!keys.isEmpty()) {
                    builder = new StringBuilder("主键字段:");
                    // For keys a and b the note reads "主键字段:a;b;", each key followed by a
                    // semicolon.
                    for (String string : keys) {
                        builder.append(string);
                        builder.append(";");
                    }
                }
            }
            String original = builder.toString();
            DialogUtil.show("提示", "仅支持基础类型字段修改;\n如无法选中想要的数据，请折叠成单行再点击编辑", new EditConfirmListener(ItemMenuListener.this, original));
            return;
        }
        adapter.fragment.logSource.filter(adapter.fragment.caseSensitive, adapter.fragment.keyword);
        adapter.fragment.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
