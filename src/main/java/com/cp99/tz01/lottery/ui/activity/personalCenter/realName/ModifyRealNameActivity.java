/*
 * Lets the user submit a new real name. On create it shows the stored name masked except for its
 * last character. It also attaches a ChineseOnlyTextWatcher to the new name field, and the
 * watcher's onTextFiltered callback recolors the confirm button. Tapping confirm with non-empty
 * text sends an update request. The outcome is reported by toast, and onFinish then closes the
 * screen. Request subscriptions go into a CompositeDisposable created in onCreate.
 */
package com.cp99.tz01.lottery.ui.activity.personalCenter.realName;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cp99.tz01.lottery.R;
import com.cp99.tz01.lottery.api.ApiClient;
import com.cp99.tz01.lottery.base.ApiSubscriber;
import com.cp99.tz01.lottery.base.BaseActivity;
import com.cp99.tz01.lottery.base.PrefKeys;
import com.cp99.tz01.lottery.entity.EmptyEntity;
import com.cp99.tz01.lottery.entity.request.RealNameReq;
import com.cp99.tz01.lottery.util.ChineseOnlyTextWatcher;
import com.cp99.tz01.lottery.util.RequestHeaders;
import com.cp99.tz01.lottery.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public class ModifyRealNameActivity extends BaseActivity implements ChineseOnlyTextWatcher.OnTextFilteredListener {

    /**
     * Created in onCreate, before any request can start; filled from onSubscribed.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    @BindView(R.id.text_modify_realname_oldname)
    TextView oldNameText;

    @BindView(R.id.edit_modify_realname_newname)
    EditText newnameEdit;

    @BindView(R.id.btn_modify_realname_sure)
    Button sureBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_real_name);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        String oldName = PrefKeys.realName.get(this);
        String name;
        // When no name is stored, nothing is set, so the label keeps the layout's own text.
        if(!TextUtils.isEmpty(oldName)){
            // 只显示最后一个字，其余用*遮挡
            if(oldName.length()>1) {
                name = "";
                for (int i = 0; i < oldName.length() - 1; i++) {
                    name += "*";
                }
                // substring(length - 1, length) takes the last character alone.
                name += oldName.substring(oldName.length() - 1, oldName.length());
                oldNameText.setText(name);
            } else{
                oldNameText.setText("*");
            }
        }



        // The watcher reports through onTextFiltered, which keeps the button background in step
        // with the field.
        newnameEdit.addTextChangedListener(new ChineseOnlyTextWatcher(newnameEdit, this));
    }

    @OnClick({R.id.back_mofify_realname,R.id.btn_modify_realname_sure})
    void onClick(View view){
        switch (view.getId()){
            case R.id.back_mofify_realname:
                finish();
                break;
            case R.id.btn_modify_realname_sure:
                // With an empty field the tap does nothing; the gray background only signals this,
                // since the button stays clickable.
                if (hasNewName()) {
                    submitRealName(newnameEdit.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    private void submitRealName(String newName){
        RealNameReq realNameReq = new RealNameReq();
        realNameReq.setNewRealname(newName);
        ApiClient.getInstance().getApi().updateName(RequestHeaders.buildHeadersWithUserId(this),realNameReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<EmptyEntity>(this){

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Added to the activity's disposable set.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        // Only a toast is shown; the stored realName preference is not updated
                        // here, so PersonalInfoActivity keeps reading the old value.
                        ToastUtils.showCenteredToastResId(R.string.name_checking,ModifyRealNameActivity.this);

                    }

                    @Override
                    public void onFailure(String msg) {
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenteredToastResId(R.string.network_error, ModifyRealNameActivity.this);
                        } else {
                            ToastUtils.showCenteredToast(msg, ModifyRealNameActivity.this);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Closes the screen once the request ends, after onSuccess or onFailure
                        // has shown its toast.
                        ModifyRealNameActivity.this.finish();
                    }
                });

    }


    private boolean hasNewName() {
        // TextUtils.isEmpty counts null and zero-length text as empty, so text made only of spaces
        // still counts as a new name.
        return !TextUtils.isEmpty(newnameEdit.getText());
    }

    private void updateSureButton() {
        if (hasNewName()) {
            // Primary background when the field has text, gray when it is empty.
            sureBtn.setBackgroundResource(R.drawable.shape_round_corner_primary);
        } else {
            sureBtn.setBackgroundResource(R.drawable.shape_round_corner_gray);
        }
    }

    @Override
    public void onTextFiltered(Editable s) {
        updateSureButton();
    }
}
