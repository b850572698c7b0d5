package com.dorlevan.baseapp.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Page i is fragments[i]. Pages get setUserVisibleHint, which BaseFragment uses to load a page's
 * data once it is shown.
 */
class MainVPA(fragmentManager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size
}
