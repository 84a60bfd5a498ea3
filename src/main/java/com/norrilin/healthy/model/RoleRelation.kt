package com.norrilin.healthy.model

/**
 * A guardian's relation to the wearer: index is its place in the relation list, value its name.
 */
data class RoleRelation(
    val index: Int,
    val value: String
)
