package app.common

import com.hjq.permissions.OnPermissionCallback

/**
 * 权限申请回调：全部或部分授予时 onGranted，被拒绝时 onDenied（默认不处理）
 */
interface PermissionCallback : OnPermissionCallback
