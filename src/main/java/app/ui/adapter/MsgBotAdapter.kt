/*
 * Shows bot-chat rows for ChatMessageBot items, choosing by item.type between the user's text on
 * the right, a system row, and bot text on the left. Bot rows with a non-empty ext get a nested
 * list of suggestion strings from GuessAdapter. A tap on a suggestion returns to onItemChildClick,
 * which posts that string as a MessageEvent through the default EventBus.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbedor.app.R
import com.evbedor.app.http.api.ChatMessageBot
import com.evbedor.app.mqtt.MessageEvent
import org.greenrobot.eventbus.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class MsgBotAdapter : BaseQuickAdapter<ChatMessageBot, BaseViewHolder>(R.layout.item_msg), OnItemChildClickListener {
    override fun convert(holder: BaseViewHolder, item: ChatMessageBot) {
        // Type 1 is the user's content, 3 is a system row, and 4 and 2 are bot content. A type
        // outside these runs no branch and leaves the holder untouched.
        when (item.type) {

            1 -> { // 我
                // Each branch sets all three containers, so recycled rows do not carry over the
                // previous row's layout.
                holder.setGone(R.id.ll_left, true)
                holder.setGone(R.id.ll_rg, true)
                holder.setGone(R.id.ll_right, false)
                holder.setText(R.id.tv_right, item.content)
            }
            3 ->{ // 系统
                holder.setGone(R.id.ll_left, true)
                holder.setGone(R.id.ll_right, true)
                holder.setGone(R.id.ll_rg, false)
            }
            4 ->{ // 机器人
                holder.setGone(R.id.ll_left, false)
                holder.setGone(R.id.ll_rg, true)
                holder.setGone(R.id.ll_right, true)
                holder.setText(R.id.tv_left, item.content)
                // Type 4 uses the app icon as avatar, while type 2 uses ic_bot; the rest of their
                // flow is the same.
                holder.setImageResource(R.id.iv_left,R.mipmap.c_app_ic)
                // When ext is null or empty, the nested list is hidden.
                if (item.ext.isNullOrEmpty()){
                    holder.setGone(R.id.rec_in, true)
                }else{
                    holder.setGone(R.id.rec_in, false)
                    holder.getView<RecyclerView>(R.id.rec_in).run {
                        setHasFixedSize(true)
                        // The nested RecyclerView stays with the recycled holder. Its layout
                        // manager and GuessAdapter are set up only once, and later binds only swap
                        // the data with setList.
                        if (layoutManager == null) {
                            layoutManager = LinearLayoutManager(this@MsgBotAdapter.context)
                        }
                        if (adapter == null) {
                            val gAdapter = GuessAdapter().apply {
                                // Clicks on suggestion rows are handed to this outer adapter's
                                // onItemChildClick.
                                setOnItemChildClickListener(this@MsgBotAdapter)
                                setList(item.ext)
                            }
                            adapter = gAdapter
                        } else {
                            (adapter as GuessAdapter).setList(item.ext)
                        }
                    }
                }
            }

            2 ->{ //机器人把问题列出来
                holder.setGone(R.id.ll_rg, true)
                holder.setGone(R.id.ll_right, true)
                holder.setGone(R.id.ll_left, false)
                holder.setText(R.id.tv_left, item.content)
                // The only difference from type 4 is this ic_bot avatar.
                holder.setImageResource(R.id.iv_left,R.drawable.ic_bot)
                if (item.ext.isNullOrEmpty()){
                    holder.setGone(R.id.rec_in, true)
                }else{
                    holder.setGone(R.id.rec_in, false)
                    holder.getView<RecyclerView>(R.id.rec_in).run {
                        setHasFixedSize(true)
                        if (layoutManager == null) {
                            layoutManager = LinearLayoutManager(this@MsgBotAdapter.context)
                        }
                        if (adapter == null) {
                            val gAdapter = GuessAdapter().apply {
                                setOnItemChildClickListener(this@MsgBotAdapter)
                                setList(item.ext)
                            }
                            adapter = gAdapter
                        } else {
                            (adapter as GuessAdapter).setList(item.ext)
                        }
                    }
                }

            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The adapter argument is the tapped GuessAdapter, so data[i] is the suggestion string at
        // row i; the first row gives data[0].
        EventBus.getDefault().post(MessageEvent(adapter.data[i] as String))
    }

    internal inner class GuessAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_guess) {
        init {
            // With ll_root registered, tapping any part of a suggestion row fires a child click.
            addChildClickViewIds(R.id.ll_root)
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_type, item)
        }

    }
}
