/*
 * Supplies a view pager with pages from a list of fragments, and records the fragment and position
 * the pager last made primary so callers can reach the visible page. Every page title is empty.
 */
package com.ralretec.employer.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is stored by reference, so both the page count and the pages follow any
     * later changes made to it.
     */
    private List<Fragment> mFragments;
    public ViewPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
        super(fm);
        mFragments=fragments;

    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    /**
     * 每个集合的标题
     * @param position 对应下标
     * @return 标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Every page returns an empty title, so a tab strip linked to this pager shows no text.
        return "";
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    /**
     * Until the pager first calls setPrimaryItem, this is null and currentPosition is 0.
     */
    private Fragment mCurrentFragment;
    private int currentPosition;
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager passes the page now in front, and this records it on every call.
        mCurrentFragment = (Fragment) object;
        currentPosition=position;
        // The base call is still needed, because it switches menu visibility and the user-visible
        // hint from the old primary fragment to this one.
        super.setPrimaryItem(container, position, object);
    }


    public List<Fragment> getFragments(){
        return this.mFragments;
    }

    public Fragment getCurrentFragment() {
        return mCurrentFragment;
    }
    public int getCurrentPosition(){
        return currentPosition;
    }
}
