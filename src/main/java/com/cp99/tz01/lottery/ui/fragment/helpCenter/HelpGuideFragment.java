/*
 * Shows help-guide entries from the "data" argument in a grid and reports the tapped entry to
 * whoever registered through setListener. The grid's adapter and the click handler read the same
 * entities list, so a grid position is also an index into that list.
 */
package com.cp99.tz01.lottery.ui.fragment.helpCenter;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.adapter.HelpGuideAdapter;
import com.cp99.tz01.lottery.base.BaseFragment;
import com.cp99.tz01.lottery.entity.helpCenter.HelpGuideEntity;
import com.cp99.tz01.lottery.widget.NestingLineMarginGridView;

import java.util.ArrayList;

public class HelpGuideFragment extends BaseFragment {

    /**
     * Read in onCreate and shared by the adapter and the click handler. It is null when no
     * arguments were given.
     */
    private ArrayList<HelpGuideEntity> entities;
    private HelpGuideAdapter adapter;
    @BindView(R.id.grid_help_guide)
    NestingLineMarginGridView mGridView;

    private OnGuideClickListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entities = getArguments().getParcelableArrayList("data");
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_guide, container, false);
    }

    @Override
    public void initView(View view) {
        adapter = new HelpGuideAdapter(getContext(), entities);
        mGridView.setAdapter(adapter);
        // A colour value of 0 is fully transparent, which hides the grid's default press
        // highlight.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The size check skips positions past the end of the list. A null list or a
                // missing listener turns taps into no-ops.
                if (entities != null && entities.size() > position && listener != null) {
                    listener.onGuideSelected(entities.get(position));
                }
            }
        });
    }

    /**
     * Can be called before or after initView, because the click handler reads this field on every
     * tap.
     */
    public void setListener(OnGuideClickListener listener) {
        this.listener = listener;
    }

    public interface OnGuideClickListener {
        void onGuideSelected(HelpGuideEntity entity);
    }
}
