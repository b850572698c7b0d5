/*
 * Enumerates six tab kinds as constants, in declaration order.
 */
package com.dorlevan.baseapp.data.model

enum class TabType {
    LATEST,
    CATEGORY,
    COLLECTION,
    RECOMMENDED,
    FAVORITE,
    DOUBLE
}
