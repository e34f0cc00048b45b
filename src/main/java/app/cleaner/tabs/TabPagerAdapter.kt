package app.cleaner.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.e0_2
import androidx.fragment.app.z_2

import java.util.ArrayList

class TabPagerAdapter(fragmentManager: z_2) :
    e0_2(fragmentManager) {

    @JvmField val fragments = ArrayList<Fragment>()
    @JvmField val titles = ArrayList<String>()

    override fun c(): Int {
        return fragments.size
    }

    override fun l(position: Int): Fragment {
        return fragments[position]
    }


    override fun e(position: Int): CharSequence {
        return titles[position]
    }

    /**
     * Adds to both lists together so one index gives a fragment and its title; editing the public
     * lists directly can break that pairing.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun clear() {
        fragments.clear()
        titles.clear()
    }
}
