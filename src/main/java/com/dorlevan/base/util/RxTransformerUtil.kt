package com.dorlevan.base.util

/**
 * Has no members. BaseUtils.rxTransformer exposes one instance of it.
 */
class RxTransformerUtil
