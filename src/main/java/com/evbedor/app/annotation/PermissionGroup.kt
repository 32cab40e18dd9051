package com.evbedor.app.annotation

/**
 * 权限申请的分组名（如 "camera"、"location"），与 [com.evbedor.app.aop.Permissions] 一起标在方法上。
 * 由切面实现；本工程未织入切面，注解只作标记。
 */
annotation class PermissionGroup(val value: String)
