/*
 * Holds one process-wide cached thread pool; the four getters return the same Executor instance,
 * so tasks submitted through any of them share threads.
 */
package app.citycode

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * 后台任务线程池：按需开线程，空闲的线程复用，任务之间互不等待（支付等会阻塞的调用也在此执行）
 */
object BackgroundExecutor {

    private val pool: Executor = Executors.newCachedThreadPool()

    @JvmStatic
    fun getExecutor(): Executor = pool

    @JvmStatic
    fun getInstance(): Executor = pool

    @JvmStatic
    fun get(): Executor = pool

    @JvmStatic
    fun executor(): Executor = pool
}
