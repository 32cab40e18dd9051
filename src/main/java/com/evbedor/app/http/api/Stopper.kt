package com.evbedor.app.http.api

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Describes one mode variable as a leaf node in the adapter library's node tree, holding its
 * register address, name, type and a state that starts at -1.
 */
class Stopper(
    /**
     * 模式变量ID
     */
    var modeVariableId: Int,

    /**
     * 变量寄存器地址
     */
    var variableAddress: String,

    /**
     * 变量名称
     */
    var variableName: String,

    /**
     * 变量类型
     */
    var variableType: Int,

    var state: Int = -1
) : BaseNode() {

    /**
     * Returns null, so the node never has children and stays a leaf.
     */
    override val childNode: MutableList<BaseNode>? get() {
        return null
    }

    override fun toString(): String {
        return "Stopper(modeVariableId=$modeVariableId, variableAddress='$variableAddress', variableName='$variableName', variableType=$variableType, state=$state)"
    }


}
