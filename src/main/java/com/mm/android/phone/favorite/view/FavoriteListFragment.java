/*
 * The favorite list page the fragment provider names (getLiveFragment); no screen of the app
 * shows it yet (the favorites tab is HomeFavoriteFragment), so it is a plain page.
 */
package com.mm.android.phone.favorite.view;

import com.mm.android.mobilecommon.base.BaseFragment;

public class FavoriteListFragment extends BaseFragment {
}
