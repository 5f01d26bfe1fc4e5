/*
 * A DepositBaseBean sub-row with an icon resource, an item count and an int name, linked to a
 * parent MultiDepositBean.
 */
package com.mm.android.mobilecommon.entity.message;

public class MultiSubDepositBean extends DepositBaseBean {
    private int iconRes;
    /**
     * The parent reference is stored as passed; it can be set but not read back through this
     * class.
     */
    private MultiDepositBean depositBean;
    private int itemSize;
    private int name;

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setDepositBean(MultiDepositBean depositBean) {
        this.depositBean = depositBean;
    }

    public int getItemSize() {
        return itemSize;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }
}
