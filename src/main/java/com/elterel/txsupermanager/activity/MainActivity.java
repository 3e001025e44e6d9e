/*
 * Hosts two bottom tabs that switch between an office fragment and a home-school fragment inside
 * one container. onCreate binds the views, then initView stores the "schID" extra in shared
 * preferences, builds the tab arrays, adds both fragments hidden and shows the first tab. Tab
 * presses reach onSelectBottomTab, which swaps the visible fragment and the toolbar title. The
 * fragments and tabBtns arrays, indexed by POS_FIRST and POS_HOME_SCHOOL, and currentPos are
 * shared state. initTab must run before initFragment, and both before setFragmentIndicator,
 * because each one reads the arrays the one before it fills.
 */
package com.elterel.txsupermanager.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.customerview.BottomTabButton;
import com.elterel.txsupermanager.fragment.MainFragment;
import com.elterel.txsupermanager.fragment.OfficeFragment;

public class MainActivity extends BaseActivity implements BottomTabButton.BottomTabBtnListener {

    private static final int POS_FIRST = 0;
    private static final int POS_HOME_SCHOOL = 1;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.bbtn_first)
    BottomTabButton mBbtnFirst;
    @Bind(R.id.bbtn_home_school)
    BottomTabButton mBbtnHomeSchool;
    @Bind(R.id.layout_bottom)
    LinearLayout mLayoutBottom;

    private Fragment[] fragments;
    private BottomTabButton[] tabBtns;
    private MainFragment mainFragment;
    /**
     * Index of the fragment now shown; setFragmentIndicator hides this one before showing the new
     * one.
     */
    private int currentPos = 0;

    private OfficeFragment mOfficeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        initBackActivity(toolbar);
        final Bundle b = getIntent().getExtras();
        // Requires the launching intent to carry extras; the "schID" extra is saved under the key
        // "schid".
        sharedPreferences.edit().putString("schid", b.getString("schID")).apply();
        mLayoutBottom.setVisibility(View.VISIBLE);

        initTab();//初始化底部Tab
        // Passing true takes the branch that adds both fragments and fills both array slots, which
        // setFragmentIndicator needs.
        initFragment(b,true);
        // currentPos starts at 0, so this first call hides and then shows the same office
        // fragment, leaving it visible.
        setFragmentIndicator(POS_FIRST);
        setToolbarTitle(POS_FIRST);

    }

    /**
     * 初始化底部Tab
     */
    private void initTab() {
        // Both arrays have one slot per POS constant, so valid tab indices are 0 and 1.
        fragments = new Fragment[2];
        tabBtns = new BottomTabButton[2];

        tabBtns[POS_FIRST] = mBbtnFirst;
        tabBtns[POS_HOME_SCHOOL] = mBbtnHomeSchool;

        // Each button gets its index and this activity as listener, so a press comes back through
        // onSelectBottomTab with that index.
        mBbtnFirst.setIndex(this, POS_FIRST);
        mBbtnHomeSchool.setIndex(this, POS_HOME_SCHOOL);

        mBbtnFirst.setTitle(getString(R.string.office));
        mBbtnHomeSchool.setTitle(getString(R.string.home_school));

        mBbtnFirst.setSelectedImg(ContextCompat.getDrawable(this, R.drawable.officeg));
        mBbtnHomeSchool.setSelectedImg(ContextCompat.getDrawable(this, R.drawable.classg));

        mBbtnFirst.setUnselectedImg(ContextCompat.getDrawable(this, R.drawable.officeb));
        mBbtnHomeSchool.setUnselectedImg(ContextCompat.getDrawable(this, R.drawable.classb));

        // Both buttons start unselected; setFragmentIndicator then marks one as selected.
        tabBtns[POS_FIRST].setBtnSelected(false);
        tabBtns[POS_HOME_SCHOOL].setBtnSelected(false);
    }

    @Override
    public void initEvent() {

    }

    /**
     * 初始化Fragment
     */
    private void initFragment(Bundle bundle,boolean hasOffice) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // After a recreation the fragment manager has already restored both fragments: they are
        // taken back by tag and hidden, not added again.
        if (mOfficeFragment == null) {
            mOfficeFragment = (OfficeFragment) getSupportFragmentManager().findFragmentByTag("office");
        }
        if (mainFragment == null) {
            mainFragment = (MainFragment) getSupportFragmentManager().findFragmentByTag("main");
        }
        if (hasOffice) {
            if (mOfficeFragment == null) {
                mOfficeFragment = new OfficeFragment();
                fragments[POS_FIRST] = mOfficeFragment;
                transaction.add(R.id.container, fragments[POS_FIRST], "office").hide(fragments[POS_FIRST]);
            } else if (fragments[POS_FIRST] == null) {
                fragments[POS_FIRST] = mOfficeFragment;
                transaction.hide(mOfficeFragment);
            }

            if (mainFragment == null) {
                mainFragment = new MainFragment();
                mainFragment.setArguments(bundle);
                fragments[POS_HOME_SCHOOL] = mainFragment;
                transaction.add(R.id.container, fragments[POS_HOME_SCHOOL], "main").hide(fragments[POS_HOME_SCHOOL]);
            } else if (fragments[POS_HOME_SCHOOL] == null) {
                fragments[POS_HOME_SCHOOL] = mainFragment;
                transaction.hide(mainFragment);
            }
        } else {
            // Only the main fragment is added and shown directly; the fragments array slots are
            // not set in this branch.
            if (mainFragment == null) {
                mainFragment = new MainFragment();
                mainFragment.setArguments(bundle);
                transaction.add(R.id.container, mainFragment, "main").show(mainFragment);
            }
        }
        // Commit only when something was added or taken back; a repeat call leaves the transaction empty.
        if (!transaction.isEmpty()) {
            transaction.commit();
        }
    }

    @Override
    public void onSelectBottomTab(int index) {
        // index is the value given to the pressed button through setIndex.
        setFragmentIndicator(index);
        setToolbarTitle(index);
    }

    public void setToolbarTitle(int index) {
        // Indices other than 0 and 1 leave the title unchanged.
        switch (index) {
            case POS_FIRST:
                tvTitle.setText(getString(R.string.office_manager));
                break;
            case POS_HOME_SCHOOL:
                tvTitle.setText(getString(R.string.home_school_manaager));
                break;
        }
    }

    /**
     * 设置底部导航条 底部导航条的菜单选择逻辑
     *
     * @param index
     */
    public void setFragmentIndicator(int index) {
        // index must be 0 or 1. Going from 0 to 1: button 1 is selected, button 0 is deselected,
        // fragment 0 is hidden, fragment 1 is shown, and currentPos becomes 1.
        tabBtns[index].setBtnSelected(true);
        for (int i = 0; i < tabBtns.length; i++) {
            if (i != index) {
                tabBtns[i].setBtnSelected(false);
            }
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // currentPos is read before it is updated; if index equals currentPos, the same fragment
        // is hidden and then shown, so it stays visible.
        transaction.hide(fragments[currentPos]).show(fragments[index]);
        currentPos = index;
        transaction.commit();
    }
}
