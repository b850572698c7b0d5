package com.dorlevan.base.library.recyclerview

/**
 * Marks a type as a list item RVAdapter can hold.
 */
interface RVModel
