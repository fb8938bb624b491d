/*
 * Shows the lower-level agents and members of the current user in an expandable list, with a
 * horizontal breadcrumb of drilled-into agents above it. The activity forwards lifecycle calls and
 * user actions to an AgentManagePresenter, and it implements AgentManageView, whose
 * showLowerAgents and onRefresh callbacks refill the list. Breadcrumb state lives in levelAdapter.
 * It starts with one empty root entry, and each selectAgent call appends an entry, so an item
 * count above one means the list shows a sub-level. Every load here asks for page 1 with 50 rows
 * and the current userType. The modify dialog also needs the bonus group bounds the presenter
 * exposes.
 */
package com.cp99.tz01.lottery.ui.activity.agentCenter.manage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.AgentManageAdapter;
import com.cp99.tz01.lottery.adapter.AgentManageLevelAdapter;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.agent.BonusGroupEntity;
import com.cp99.tz01.lottery.entity.agent.LowerAgentEntity;
import com.cp99.tz01.lottery.entity.agent.SelectUserEntity;
import com.cp99.tz01.lottery.ui.activity.agentCenter.angecyReport.AgencyReportActivity;
import com.cp99.tz01.lottery.util.AppUtils;
import com.cp99.tz01.lottery.util.DateUtils;
import com.cp99.tz01.lottery.util.ViewUtils;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenu;
import com.cp99.tz01.lottery.widget.dropdown.DropDownMenuItem;
import com.orhanobut.dialogplus.ViewHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AgentManageActivity extends BaseActivity
        implements
        AgentManageLevelAdapter.OnLevelClickListener,
        AgentManageContract.AgentManageView {

    /**
     * Every load call in this activity passes this page number together with a page size of 50 and
     * false.
     */
    final private int defaultPage = 1;
    @BindView(R.id.linearlayout_agent_manage_level)
    LinearLayout linearlayoutAgentManageLevel;
    @BindView(R.id.recycler_agent_manage_level)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_agent_manage_userType)
    TextView userTypeText;
    @BindView(R.id.edit_agent_manage_search)
    EditText searchEdit;
    @BindView(R.id.expand_agent_manage_lower)
    ExpandableListView mExpandableListView;
    private AgentManageLevelAdapter levelAdapter;
    private AgentManageAdapter agentAdapter;
    /**
     * Kept as a field, unlike the detail dialog, so that onRefresh can close it after a
     * modification.
     */
    private com.orhanobut.dialogplus.DialogPlus modifyDialog;
    /**
     * Type filter passed to every load. It is null until the user picks from the menu, which sets
     * "10" for agents or "00" for members.
     */
    private String userType;
    /**
     * Created in onCreate before any lifecycle forwarding below, so onStart through onDestroy can
     * call it without a null check.
     */
    private AgentManageContract.AgentManagePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_manage);

        searchEdit.clearFocus();

        // The presenter is built and given onCreate before the setup helpers and the first load
        // request, all of which call into it.
        presenter = new LowerAgentPresenter(this, this);
        presenter.onCreate(savedInstanceState);

        setupSearchListener();
        setupLevelList();
        setupLowerList();

        // userType is still null at this point, so the first request goes out before any type has
        // been chosen from the menu.
        presenter.loadLowerAgents(
                defaultPage,
                50,
                false,
                userType,
                searchEdit.getText().toString());

        // showModifyDialog later reads the bounds through getMaxGroup and getMinGroup, and it does
        // nothing while either is null.
        presenter.loadBonusGroups();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // Pause, stop and destroy reach the presenter before the superclass call, the mirror of
        // onStart and onResume, which call super first.
        presenter.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        presenter.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    private void setupSearchListener() {
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search and is consumed. Other actions
                // return false, so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    private void setupLevelList() {
        // The breadcrumb row's visibility comes from a value read from preferences. The list
        // itself is set up either way.
        ViewUtils.setVisible(linearlayoutAgentManageLevel, PrefKeys.agentUserManageLowerAuthority.get(this));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        levelAdapter = new AgentManageLevelAdapter(this);
        levelAdapter.setListener(this);
        mRecyclerView.setAdapter(levelAdapter);
        // Divider from the flexible divider library, with colour and thickness taken from
        // resources.
        mRecyclerView.addItemDecoration(
                new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.white_eeeeee)
                        .sizeResId(R.dimen.line_recycler_devieder)
                        .build());
        // Root breadcrumb entry. onLevelClick can cut back to it, and onModifyClick treats a count
        // of one as being at the top level.
        levelAdapter.addItem(new SelectUserEntity("", ""));

        // 负的右边距让相邻层级项重叠
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Item offsets are in pixels, so the overlap is 24 px at every screen density.
                outRect.right = -24;
            }
        });
    }

    private void setupLowerList() {
        agentAdapter = new AgentManageAdapter(this);
        mExpandableListView.setAdapter(agentAdapter);
        agentAdapter.setListener(new AgentManageAdapter.OnAgentActionListener() {
            @Override
            public void onGroupExpanded(int position) {
                // 展开新的分组项时折叠其他已经展开的分组项
                AgentManageActivity.this.collapseOtherGroups(position);
            }

            @Override
            public void onNextClick(int position) {
                // Each handler below maps the adapter position onto getGroups(), the same list
                // that showLowerAgents hands to setGroups.
                if (agentAdapter != null && agentAdapter.getGroups() != null) {
                    LowerAgentEntity agent = agentAdapter.getGroups().get(position);
                    // 选择上下级会员
                    selectAgent(agent);
                }
            }

            @Override
            public void onDetailClick(int position) {
                if (agentAdapter != null && agentAdapter.getGroups() != null) {
                    LowerAgentEntity agent = agentAdapter.getGroups().get(position);
                    // 显示下级会员详情对话框
                    showDetailDialog(agent);
                }
            }

            @Override
            public void onModifyClick(int position) {
                // Modifying is allowed only while the breadcrumb holds just the root. With the
                // root plus one selected agent the count is 2, and a toast is shown instead of the
                // dialog.
                if (agentAdapter != null && agentAdapter.getGroups() != null) {
                    // 不在顶层时不可以修改返点
                    if (levelAdapter.getItemCount() > 1) {
                        Toast.makeText(AgentManageActivity.this, R.string.disable_modify_otheruser, Toast.LENGTH_SHORT).show();
                    } else {
                        LowerAgentEntity agent = agentAdapter.getGroups().get(position);
                        // 显示修改返点对话框
                        showModifyDialog(agent);
                    }
                }
            }

            @Override
            public void onReportClick(int position) {
                if (agentAdapter == null || agentAdapter.getGroups() == null) return;
                // 查看下级报表
                Bundle b = new Bundle();
                // The report screen receives the user id under "id" and the user code under
                // "value".
                b.putString("id", agentAdapter.getGroups().get(position).getUserId());
                b.putString("value", agentAdapter.getGroups().get(position).getUserCode());
                openActivity(AgencyReportActivity.class, b);
            }
        });
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves the default expand and collapse handling in place;
                // onGroupExpanded then closes the other open groups.
                return false;
            }
        });
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning true marks child clicks as handled, so tapping a child row does
                // nothing further.
                return true;
            }
        });
    }

    @OnClick({R.id.back_agent_manage
            , R.id.image_agent_manage_search
            , R.id.text_agent_manage_add
            , R.id.text_agent_manage_userType})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_agent_manage:
                finish();
                break;

            case R.id.image_agent_manage_search:
                // 搜索
                search();
                break;
            case R.id.text_agent_manage_add:
                // Request code 1 is the value onActivityResult checks before reloading after a
                // user is added.
                startActivityForResult(AddUserActivity.class, 1, new Bundle());
                break;
            case R.id.text_agent_manage_userType:
                showUserTypeMenu();
                break;
        }
    }

    // 显示用户类型菜单
    private void showUserTypeMenu() {
        DropDownMenu dropDownMenu = new DropDownMenu(this);
        dropDownMenu.setBackgroundColor(Color.WHITE);
        dropDownMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropDownMenu.setTextColor(ContextCompat.getColor(this, R.color.black_333333));
        dropDownMenu.setOnMenuItemSelectedListener(new DropDownMenu.OnMenuItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, DropDownMenuItem item) {
                // The cases follow the list position of the items added below, not the ids 1 and 2
                // given to them, so reordering the items means reordering the cases. Each choice
                // reloads page 1 with the current search text and leaves the breadcrumb as it is.
                switch (position) {
                    case 0:// 代理
                        userTypeText.setText(R.string.agent_user_type_agent);
                        userType = "10";
                        presenter.loadLowerAgents(
                                defaultPage, 50, false,
                                userType,
                                searchEdit.getText().toString());
                        break;

                    case 1:// 会员
                        userTypeText.setText(R.string.agent_user_type_member);
                        userType = "00";
                        presenter.loadLowerAgents(
                                defaultPage, 50, false,
                                userType,
                                searchEdit.getText().toString());
                        break;
                }
            }
        });
        List<DropDownMenuItem> items = new ArrayList<>();
        items.add(new DropDownMenuItem(R.mipmap.ic_agent_manage_agentr, 1, getResources().getString(R.string.agent_user_type_agent)));
        items.add(new DropDownMenuItem(R.mipmap.ic_agent_manage_member, 2, getResources().getString(R.string.agent_user_type_member)));
        dropDownMenu.setMenuItems(items);
        dropDownMenu.setShowIcon(true);
        dropDownMenu.showBelow(userTypeText);
    }

    /**
     * Collapses every expanded group except the given one and returns the AND of the collapseGroup
     * results. With nothing to collapse it returns true. Because onGroupExpanded calls it, only
     * the newly expanded group stays open.
     */
    private boolean collapseOtherGroups(int exceptPosition) {
        boolean collapseAllResult = true;
        // The group count comes through the list's adapter, which is agentAdapter as set in
        // setupLowerList.
        int groupCount = mExpandableListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; ++i) {
            if (i != exceptPosition) {// 除了自己
                if (mExpandableListView.isGroupExpanded(i)) {// 只需要折叠展开状态的节点
                    collapseAllResult &= mExpandableListView.collapseGroup(i);
                }
            }
        }
        return collapseAllResult;
    }

    private void search() {
        AppUtils.toggleKeyboard(this, searchEdit);
        // A search restarts at the top level. The list reloads through loadLowerAgents, and the
        // breadcrumb is cut back to a single root entry.
        presenter.loadLowerAgents(defaultPage, 50, false, userType, searchEdit.getText().toString());

        // 重置标题列表
        levelAdapter.clearItems();
        levelAdapter.addItem(new SelectUserEntity("", ""));
    }

    /**
     * Drills into one agent. Its code and id become the last breadcrumb entry, and the list
     * reloads with that agent's lower users for the current userType. For example, root then A
     * then B gives three entries, so onModifyClick refuses changes there.
     */
    private void selectAgent(LowerAgentEntity agentEntity) {
        // 更新面包屑标题列表
        levelAdapter.addItem(new SelectUserEntity(agentEntity.getUserCode(), agentEntity.getUserId()));
        levelAdapter.notifyDataSetChanged();

        presenter.loadLowerAgentsByUserId(defaultPage, 50, false, userType, agentEntity.getUserId());
    }

    /**
     * Builds a new bottom dialog on each call and does not store it. The rebate shown is (bonus
     * group − 1800) / 2000 times 100: a bonus group of 1950 gives 150 / 2000 = 0.075, shown as 7.5
     * through the betting_rebate format. Money values are rounded half-up to two places and then
     * turned into a double, so 3.456 shows as 3.46 and 12.5 shows as 12.5. An online status of
     * "00" picks the offline icon, and any other value picks the online one.
     */
    private void showDetailDialog(LowerAgentEntity data) {
        ViewHolder viewHolder = new ViewHolder(R.layout.layout_dialog_agent_detail);
        final com.orhanobut.dialogplus.DialogPlus dialog = com.orhanobut.dialogplus.DialogPlus.newDialog(AgentManageActivity.this)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setExpanded(true)
                .create();

        ((TextView) dialog.findViewById(R.id.image_agent_detail_username)).setText(data.getUserCode());
        ((TextView) dialog.findViewById(R.id.image_agent_detail_user_type)).setText(data.getUserTypeText());

        // 返点 = (奖金组 - 1800) / 2000
        float rebate = (float) (data.getBonusGroupName() - 1800) / 2000;
        ((TextView) dialog.findViewById(R.id.image_agent_detail_rebate)).setText(String.format(getResources().getString(R.string.betting_rebate), rebate * 100) + "%");
        ((TextView) dialog.findViewById(R.id.image_agent_detail_bonus)).setText("（" + data.getBonusGroupName() + "）");
        ((TextView) dialog.findViewById(R.id.image_agent_detail_balance)).setText(new BigDecimal(data.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + getString(R.string.unit_yuan));

        ((TextView) dialog.findViewById(R.id.image_agent_detail_personal_charge)).setText(new BigDecimal(data.getTotalFee()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + getString(R.string.unit_yuan));
        ((TextView) dialog.findViewById(R.id.image_agent_detail_take_fee)).setText(new BigDecimal(data.getTakeFee()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + getString(R.string.unit_yuan));
        ((TextView) dialog.findViewById(R.id.image_agent_detail_team_count)).setText(data.getSubuserCount() + "");
        ((ImageView) dialog.findViewById(R.id.image_agent_detail_current_login_status)).setImageResource("00".equals(data.getOnlineStatus()) ? R.mipmap.ic_agent_manage_offline : R.mipmap.ic_agent_manage_online);
        ((TextView) dialog.findViewById(R.id.text_detail_offline_days)).setText(data.getOffLineDay() + getString(R.string.unit_day2));
        // A login time of zero or less leaves the login field as the layout defines it.
        if (data.getLoginTime() > 0) {
            ((TextView) dialog.findViewById(R.id.image_agent_detail_login_time)).setText(DateUtils.formatDate(new Date(data.getLoginTime()), "yyyy-MM-dd HH:mm"));
        }
        // The dialog is not cancelable, so this close view's listener is what dismisses it.
        dialog.findViewById(R.id.image_agent_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the rebate editor for one lower user. Bonus groups move in steps of 2, so the seek bar
     * counts steps. With bounds 1800 and 1960 its max is 80, a user at 1900 starts at progress 50,
     * and progress p stands for min + 2p, which is the value sent on confirm. It returns without a
     * dialog while either bound is null.
     */
    private void showModifyDialog(final LowerAgentEntity data) {
        final BonusGroupEntity maxGroup = presenter.getMaxGroup();
        final BonusGroupEntity minGroup = presenter.getMinGroup();
        if (maxGroup == null || minGroup == null) {
            return;
        }
        // diff gates onProgressChanged. With equal bounds the bar's max is 0, and the label keeps
        // its initial text.
        final int diff = maxGroup.getBonusGroupName() - minGroup.getBonusGroupName();
        final double maxRebate = maxGroup.getRebate();
        final double minRebate = minGroup.getRebate();

        ViewHolder viewHolder = new ViewHolder(R.layout.layout_dialog_agent_modify);
        modifyDialog = com.orhanobut.dialogplus.DialogPlus.newDialog(AgentManageActivity.this)
                .setContentHolder(viewHolder)
                .setGravity(Gravity.BOTTOM)
                .setCancelable(false)
                .setExpanded(true)
                .create();

        ((TextView) modifyDialog.findViewById(R.id.text_agent_modify_name)).setText(data.getUserCode());
        ((TextView) modifyDialog.findViewById(R.id.text_agent_modify_type)).setText(data.getUserTypeText());
        // Final so the seek bar listener can rewrite the label as the bar moves.
        final TextView rebateText = (TextView) modifyDialog.findViewById(R.id.text_agent_modify_rebate);

        // The initial label uses the user's own bonus group. For example, 1900 gives 100 / 2000 =
        // 0.05, shown times 100 with the group number in brackets after it.
        float rebate = (float) (data.getBonusGroupName() - 1800) / 2000;
        rebateText.setText(String.format(getResources().getString(R.string.betting_rebate), rebate * 100) + "%（" + data.getBonusGroupName() + "）");

        ((TextView) modifyDialog.findViewById(R.id.text_agent_modify_min_bonus_group_name)).setText("" + minGroup.getBonusGroupName());
        ((TextView) modifyDialog.findViewById(R.id.text_agent_modify_min_bonus_group_percent)).setText(String.format(getResources().getString(R.string.betting_rebate), (float) (minGroup.getBonusGroupName() - 1800) / 2000 * 100) + "%");

        ((TextView) modifyDialog.findViewById(R.id.text_agent_modify_max_bonus_group_name)).setText("" + maxGroup.getBonusGroupName());
        ((TextView) modifyDialog.findViewById(R.id.text_agent_modify_max_bonus_group_percent)).setText(String.format(getResources().getString(R.string.betting_rebate), (float) (maxGroup.getBonusGroupName() - 1800) / 2000 * 100) + "%");

        final SeekBar bar = (SeekBar) modifyDialog.findViewById(R.id.seekBar_agent_modify);
        // 注意bar的刻度和奖金组差值的区别
        bar.setMax((maxGroup.getBonusGroupName() - minGroup.getBonusGroupName()) / 2);
        // Integer division truncates an odd offset. A user at 1901 with minimum 1800 starts at
        // progress 50, which maps back to 1900. SeekBar clamps a value outside 0..max to the
        // nearer end.
        bar.setProgress((data.getBonusGroupName() - minGroup.getBonusGroupName()) / 2);
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (diff > 0) {
                    // Computed from progress, not from the user's stored group. Progress 25 over
                    // minimum 1800 gives 1850 and a rate of 0.025. Rounding to three places
                    // removes the float error before the value is scaled by 100.
                    double rate = (float) (minGroup.getBonusGroupName() + progress * 2 - 1800) / 2000;
                    double mRate = new BigDecimal(rate).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    rebateText.setText(String.format(getResources().getString(R.string.betting_rebate), mRate * 100) + "%（" + (minGroup.getBonusGroupName() + progress * 2) + "）");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        modifyDialog.findViewById(R.id.image_agent_modify_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyDialog.dismiss();
            }
        });
        // Sends min + 2 × progress as a string. This handler leaves the dialog open, and onRefresh
        // dismisses it if it is still showing.
        modifyDialog.findViewById(R.id.btn_manage_modify_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.modifyAgentUser(data.getUserCode(), String.valueOf(minGroup.getBonusGroupName() + bar.getProgress() * 2));
            }
        });
        modifyDialog.show();
    }

    /**
     * Cuts the breadcrumb back to the clicked entry and reloads that entry's lower users. With
     * four entries and a click on index 1, rmNum is 4 − 1 − 1 = 2. The last two entries are
     * removed, index 1 becomes current, and its user id is loaded. Clicking the root reloads with
     * the root entry's id.
     */
    @Override
    public void onLevelClick(int levelIndex) {
        // 删除离点击等级更深（向右移动）的节点
        int rmNum = levelAdapter.getItemCount() - levelIndex - 1;// 要删除的个数
        for (int i = 0; i < rmNum; i++) {
            levelAdapter.removeItem(levelAdapter.getItemCount() - 1);
        }

        // 刷新上下级为当前级
        int curLevelIdx = levelAdapter.getItemCount() - 1;// 当前级索引
        // Every entry this class adds to levelAdapter is a SelectUserEntity, so the cast holds.
        SelectUserEntity curLevel = (SelectUserEntity) levelAdapter.getItem(curLevelIdx);
        presenter.loadLowerAgentsByUserId(defaultPage, 50, false, userType, curLevel.getUserId());
    }

    /**
     * View callback. It first closes an open modify dialog so it stops showing old values, then
     * reloads the list through loadLowerAgents with the current type and search text.
     */
    @Override
    public void onRefresh() {
        if (modifyDialog != null && modifyDialog.isShowing()) {
            modifyDialog.dismiss();
        }
        presenter.loadLowerAgents(defaultPage, 50, false, userType, searchEdit.getText().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled add triggers no reload.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {// 添加会员成功
            // 刷新数据
            presenter.loadLowerAgents(defaultPage, 50, false, userType, searchEdit.getText().toString());
        }
    }

    @Override
    public void showLowerAgents(List<LowerAgentEntity> agents, boolean hasNext) {
        // Each result replaces the adapter's groups wholesale rather than appending to them.
        if (agentAdapter != null) {
            agentAdapter.setGroups(agents);
            agentAdapter.notifyDataSetChanged();
        }
    }
}
