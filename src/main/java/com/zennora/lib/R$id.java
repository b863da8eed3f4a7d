package com.zennora.lib;

/** Forwards com.zennora.lib's R.id names to the app's generated ids. */
public final class R$id {
    public static final int tvWifiName = com.zennora.mfsw.R.id.tvWifiName;
    public static final int ivWifiLockStatus = com.zennora.mfsw.R.id.ivWifiLockStatus;
    public static final int tvDialogConnectRightNow = com.zennora.mfsw.R.id.tvDialogConnectRightNow;
    public static final int llDialogConnectRightNow = com.zennora.mfsw.R.id.llDialogConnectRightNow;
    public static final int llDialogConnectByPwd = com.zennora.mfsw.R.id.llDialogConnectByPwd;
    public static final int llDialogHotInfo = com.zennora.mfsw.R.id.llDialogHotInfo;
    public static final int btnDialogCancel = com.zennora.mfsw.R.id.btnDialogCancel;
    public static final int etDialogInputPwd = com.zennora.mfsw.R.id.etDialogInputPwd;
    public static final int btnDialogConnect = com.zennora.mfsw.R.id.btnDialogConnect;
    public static final int ivSeePwd = com.zennora.mfsw.R.id.ivSeePwd;
    public static final int flInputPwdCancel = com.zennora.mfsw.R.id.flInputPwdCancel;
    public static final int btnCancel = com.zennora.mfsw.R.id.btnCancel;
    public static final int btnConfirm = com.zennora.mfsw.R.id.btnConfirm;
    public static final int btnNotConnectedAnymore = com.zennora.mfsw.R.id.btnNotConnectedAnymore;
    public static final int btnIWantToConnect = com.zennora.mfsw.R.id.btnIWantToConnect;
}
