/*
 * Supplies a ViewPager with fragments taken from the given list, by position and in list order.
 * The page count follows the list's size.
 */
package com.elridor.social.helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The guide's pages, one fragment each, in list order.
 */
public class OnboardingPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public OnboardingPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        // With this behaviour only the visible page's fragment is resumed; off-screen pages stay
        // at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
