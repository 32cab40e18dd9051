/*
 * Carries one pesticide ingredient: nullable names, content and sign number, plus an integer id.
 */
package com.evbedor.app.http.api

data class PesticideIngredient(var cname: String?,
                               var ename: String?,
                               var id: Int,
                               var ingredientContent: String?,
                               var signNo: String?) {


    /**
     * Prints every property, with nulls shown as the text null.
     */
    override fun toString(): String {
        return "PesticideIngredient(cname=$cname, ename=$ename, id=$id, ingredientContent=$ingredientContent, signNo=$signNo)"
    }


}
