package com.evbedor.app.aop

/**
 * 执行方法前申请 [value] 中的权限。
 * 由切面实现；本工程未织入切面，注解只作标记。
 */
annotation class Permissions(vararg val value: String)
