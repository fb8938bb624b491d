/*
 * Builds the betting board. Each BettingEntity becomes one row with an optional label on the left,
 * a grid of number balls and, for the ordinary grid, an optional strip of quick-pick buttons. Rows
 * flagged rateInside use BettingGridInsideAdapter with 12dp spacing and hide the button strip; all
 * other rows use BettingGridAdapter. A ball tap comes back through the grid's
 * OnScrollOffsetListener, which copies the grid's selected count into selectedPosition and
 * forwards the row's adapter position and the ball index to BettingSelectListener. A button press
 * rewrites the checked flags on the entity's ball list, refreshes the grid and reports (-1, -1).
 */
package com.cp99.tz01.lottery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.base.BaseListAdapter;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.betting.BetLayoutBtnEntity;
import com.cp99.tz01.lottery.entity.betting.BettingBallEntity;
import com.cp99.tz01.lottery.entity.betting.BettingEntity;
import com.cp99.tz01.lottery.holder.BettingViewHolder;
import com.cp99.tz01.lottery.scroll.OnScrollOffsetListener;
import com.cp99.tz01.lottery.util.ViewHolderUtils;
import com.cp99.tz01.lottery.util.ViewUtils;

public class BettingAdapter extends BaseListAdapter {
    private BettingSelectListener selectListener;
    /**
     * This field holds a count, not an index. On bind it is handed to a row's grid through
     * setSelectedCount when the board has exactly one row, and after each ball tap it is
     * overwritten with that grid's getSelectedCount.
     */
    private int selectedPosition;
    /**
     * This is passed unchanged to each grid adapter's setLimit on bind, so a new value affects
     * only rows bound after it is set.
     */
    private int mode;

    /**
     * groupPosition is the row and childPosition is the ball index. Both are -1 when a quick-pick
     * button has changed several balls at once.
     */
    public interface BettingSelectListener {
        public void notifySelected(int groupPosition, int childPosition);
    }

    public BettingAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectListener(BettingSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public BettingViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateView(R.layout.activity_betting_item, parent);
        return new BettingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BettingViewHolder) holder, position);
    }

    public void bindHolder(@NonNull final BettingViewHolder holder, final int position) {
        Context context = ViewHolderUtils.getHolderContext(holder);

        final BettingEntity entity = (BettingEntity) getItem(position);

        if (!TextUtils.isEmpty(entity.getRowName())) {
            ViewUtils.setVisible(holder.leftLayout, true);

            // When this flag is set, the label block gets a 25dp top margin and top gravity inside
            // the row.
            if (entity.isIsShowTop()) {
                LinearLayout.LayoutParams linParams = (LinearLayout.LayoutParams) holder.leftLayout.getLayoutParams();
                linParams.setMargins(ViewUtils.dpToPxRounded(0f, context), ViewUtils.dpToPxRounded(25f, context),
                        ViewUtils.dpToPxRounded(0f, context), ViewUtils.dpToPxRounded(0f, context));
                linParams.gravity = Gravity.TOP;
                holder.leftLayout.setLayoutParams(linParams);
            }

            String name = "";
            // The row name may carry odds after a pipe: for example, "A|9.8" splits into the name
            // "A" and the odds "9.8". The pipe is escaped because split takes a regex.
            String[] split = entity.getRowName().split("\\|");
            if (split.length > 1) {
                // Odds are shown only when a user id is stored; with no stored id the odds text
                // stays hidden even though the name part is still used.
                if (!TextUtils.isEmpty(PrefKeys.userId.get(context))) {
                    ViewUtils.setVisible(holder.oddsText, true);
                    holder.oddsText.setText(split[1]);
                } else {
                    ViewUtils.setVisible(holder.oddsText, false);
                }
                name = split[0];
            } else if (split.length > 0) {
                ViewUtils.setVisible(holder.oddsText, false);
                name = split[0];
            } else {
                // String.split drops trailing empty strings, so a name made only of pipes, such as
                // "||", gives an empty array, and the raw name is shown as it is.
                ViewUtils.setVisible(holder.oddsText, false);
                name = entity.getRowName();
            }

            // Names longer than two characters get the smaller 12.7sp size. For example, a
            // three-character name is shrunk, while one or two characters stay at 15sp.
            if (name.length() > 2) {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.7f);
            } else {
                holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
            }
            holder.nameText.setText(name);
        } else {
            ViewUtils.setVisible(holder.leftLayout, false);
            // Resetting the size to 15sp keeps a reused holder from keeping the smaller size from
            // an earlier, longer name.
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        }

        if (entity.isRateInside()) {
            ViewUtils.setVisible(holder.btnGridView, false);
            // Each bind builds a new grid adapter for the row, so no grid adapter instance
            // outlives a rebind.
            final BettingGridInsideAdapter insideAdapter = new BettingGridInsideAdapter(context);
            insideAdapter.setBalls(entity.getBallEntityList());
            // The entity's chooseAll flag is passed to the grid as its read-only flag.
            insideAdapter.setReadOnly(entity.isChooseAll());
            insideAdapter.setShowRate(entity.isIsShowRate());
            insideAdapter.setLimit(mode);

            // The stored count goes into the new grid only when the board has exactly one row;
            // with more rows, each new grid starts without it.
            if (getItemCount() == 1) {
                insideAdapter.setSelectedCount(selectedPosition);
            }

            holder.gridItem.setVerticalSpacing(ViewUtils.dpToPxRounded(12f, context));
            holder.gridItem.setHorizontalSpacing(ViewUtils.dpToPxRounded(12f, context));
            holder.gridItem.setNumColumns(entity.getNumColumns());
            holder.gridItem.setAdapter(insideAdapter);

            insideAdapter.setOnSelectListener(new OnScrollOffsetListener() {
                @Override
                public void onOffset(int childPosition) {
                    // This copies the grid's current count, so a later rebind of a one-row board
                    // can hand it back through setSelectedCount.
                    selectedPosition = insideAdapter.getSelectedCount();

                    if (selectListener != null) {
                        // The adapter position is read at tap time rather than taken from the
                        // bind, so it stays right if rows have moved since.
                        selectListener.notifySelected(holder.getAdapterPosition(), childPosition);
                    }
                }
            });
        } else {
            final BettingGridAdapter gridAdapter = new BettingGridAdapter(context);
            gridAdapter.setBalls(entity.getBallEntityList());
            gridAdapter.setReadOnly(entity.isChooseAll());
            gridAdapter.setShowRate(entity.isIsShowRate());
            gridAdapter.setLimit(mode);

            // As with the inside grid, the count is restored only when the board has a single row.
            if (getItemCount() == 1) {
                gridAdapter.setSelectedCount(selectedPosition);
            }

            holder.gridItem.setNumColumns(entity.getNumColumns());
            holder.gridItem.setAdapter(gridAdapter);

            gridAdapter.setOnSelectListener(new OnScrollOffsetListener() {
                @Override
                public void onOffset(int childPosition) {
                    selectedPosition = gridAdapter.getSelectedCount();

                    if (selectListener != null) {
                        selectListener.notifySelected(holder.getAdapterPosition(), childPosition);
                    }
                }
            });
            // A null button list hides the strip. Only the ordinary grid branch can show buttons.
            if (entity.getBtnEntityList() != null) {
                ViewUtils.setVisible(holder.btnGridView, true);
                final BettingBtnGridAdapter btnGridAdapter = new BettingBtnGridAdapter(context);
                btnGridAdapter.setEntities(entity.getBtnEntityList());
                btnGridAdapter.setClickListener(new OnScrollOffsetListener() {
                    @Override
                    public void onOffset(int childPosition) {
                        // childPosition indexes the same list that was given to the strip, so it
                        // maps straight to the pressed button.
                        BetLayoutBtnEntity btnEntity = entity.getBtnEntityList().get(childPosition);
                        // A switch on a String calls hashCode on it, so a null method name throws
                        // NullPointerException here.
                        switch (btnEntity.getMethodName()) {
                            case "all":
                                // "all" checks every ball in the row. The grid then gets the same
                                // list again and is redrawn.
                                for (BettingBallEntity ballEntity : entity.getBallEntityList()) {
                                    ballEntity.setChecked(true);
                                }
                                gridAdapter.setBalls(entity.getBallEntityList());
                                gridAdapter.notifyDataSetChanged();

                                if (selectListener != null) {
                                    selectListener.notifySelected(-1, -1);
                                }
                                break;
                            case "clear":
                                // "clear" unchecks every ball, then refreshes and notifies the
                                // same way as "all".
                                for (int i = 0; i < entity.getBallEntityList().size(); i++) {
                                    entity.getBallEntityList().get(i).setChecked(false);
                                }
                                gridAdapter.setBalls(entity.getBallEntityList());
                                gridAdapter.notifyDataSetChanged();

                                if (selectListener != null) {
                                    selectListener.notifySelected(-1, -1);
                                }
                                break;
                            case "small":
                                //size%2 如果为偶数，则等分
                                int sizeS = (entity.getBallEntityList().size() % 2 == 0) ? entity.getBallEntityList().size() / 2 : entity.getBallEntityList().size() / 2 + 1;
                                // The first half of the balls counts as small. For an odd count
                                // the middle ball joins the small half: 11 balls give sizeS =
                                // 11/2+1 = 6, so indices 0 to 5 are checked and 6 to 10 are
                                // cleared.
                                for (int i = 0; i < entity.getBallEntityList().size(); i++) {
                                    if (i < sizeS) {
                                        entity.getBallEntityList().get(i).setChecked(true);
                                    } else {
                                        entity.getBallEntityList().get(i).setChecked(false);
                                    }
                                }
                                gridAdapter.setBalls(entity.getBallEntityList());
                                gridAdapter.notifyDataSetChanged();

                                if (selectListener != null) {
                                    selectListener.notifySelected(-1, -1);
                                }
                                break;
                            case "big":
                                //size%2 如果为偶数，则等分
                                int sizeB = (entity.getBallEntityList().size() % 2 == 0) ? entity.getBallEntityList().size() / 2 : entity.getBallEntityList().size() / 2 + 1;
                                // This uses the same split point as small, so for 11 balls indices
                                // 6 to 10 are checked and the middle ball at index 5 stays clear.
                                // Small and big never check the same ball.
                                for (int i = 0; i < entity.getBallEntityList().size(); i++) {
                                    if (i >= sizeB) {
                                        entity.getBallEntityList().get(i).setChecked(true);
                                    } else {
                                        entity.getBallEntityList().get(i).setChecked(false);
                                    }
                                }
                                gridAdapter.setBalls(entity.getBallEntityList());
                                gridAdapter.notifyDataSetChanged();

                                if (selectListener != null) {
                                    selectListener.notifySelected(-1, -1);
                                }
                                break;
                            case "odd":
                                try {
                                    // Parity comes from parsing each ball's text as an integer;
                                    // for example, "07" parses to 7, which is odd.
                                    for (int i = 0; i < entity.getBallEntityList().size(); i++) {
                                        // The test is != 0 rather than == 1, so negative odd
                                        // numbers, whose remainder is -1, also count as odd.
                                        if (Integer.parseInt(entity.getBallEntityList().get(i).getText()) % 2 != 0) {
                                            entity.getBallEntityList().get(i).setChecked(true);
                                        } else {
                                            entity.getBallEntityList().get(i).setChecked(false);
                                        }
                                    }
                                    gridAdapter.setBalls(entity.getBallEntityList());
                                    gridAdapter.notifyDataSetChanged();

                                    if (selectListener != null) {
                                        selectListener.notifySelected(-1, -1);
                                    }
                                } catch (Exception e) {
                                    // A ball text that is not an integer ends the loop early.
                                    // Balls before it keep their new flags and later balls keep
                                    // their old ones, and neither the refresh nor the callback
                                    // runs.
                                    e.printStackTrace();
                                }
                                break;
                            case "even":
                                try {
                                    for (int i = 0; i < entity.getBallEntityList().size(); i++) {
                                        // Zero counts as even, since 0 % 2 is 0. Failures are
                                        // handled the same way as in the odd case.
                                        if (Integer.parseInt(entity.getBallEntityList().get(i).getText()) % 2 == 0) {
                                            entity.getBallEntityList().get(i).setChecked(true);
                                        } else {
                                            entity.getBallEntityList().get(i).setChecked(false);
                                        }
                                    }
                                    gridAdapter.setBalls(entity.getBallEntityList());
                                    gridAdapter.notifyDataSetChanged();

                                    if (selectListener != null) {
                                        selectListener.notifySelected(-1, -1);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            default:
                                // An unknown method name changes no flags but still refreshes the
                                // grid and sends the (-1, -1) notice.
                                gridAdapter.setBalls(entity.getBallEntityList());
                                gridAdapter.notifyDataSetChanged();

                                if (selectListener != null) {
                                    selectListener.notifySelected(-1, -1);
                                }
                                break;
                        }
                    }
                });
                // One column per button puts the whole strip on a single line.
                holder.btnGridView.setNumColumns(entity.getBtnEntityList().size());
                holder.btnGridView.setAdapter(btnGridAdapter);
            } else {
                ViewUtils.setVisible(holder.btnGridView, false);
            }
        }
    }
}
