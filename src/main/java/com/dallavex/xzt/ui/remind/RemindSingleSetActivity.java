/*
 * Adds an entry to a reminder. The user picks a date and time, types a place and chooses a mode;
 * RemindSingleSetPresenter then sends the entry, and the screen closes on success. The picked time
 * is kept only as the text of tvTime, which submit reads back.
 */
package com.dallavex.xzt.ui.remind;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dallavex.frame.mylibrary.base.BaseUiActivity;
import com.dallavex.frame.mylibrary.commonality.UIController;
import com.dallavex.frame.mylibrary.utils.DateUtils;
import com.dallavex.frame.mylibrary.utils.DialogUtils;
import com.dallavex.xzt.R;
import com.dallavex.xzt.presenter.remind.RemindSingleSetPresenter;

import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnClick;

/** A new entry of the reminder whose id is the first extra. */
public class RemindSingleSetActivity extends BaseUiActivity<RemindSingleSetPresenter> {
    @BindView(R.id.rb_leave)
    RadioButton rbLeave;
    @BindView(R.id.et_where)
    EditText etWhere;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    protected int setLayoutResourceID() {
        return R.layout.activity_remind_single_set;
    }

    @Override
    protected RemindSingleSetPresenter createPresenter() {
        return new RemindSingleSetPresenter(this);
    }

    @Override
    protected String setTitle() {
        return "添加提醒事项";
    }

    @Override
    protected void setUpData() {
    }

    @OnClick(R.id.tv_time)
    void pickTime() {
        // A new Calendar on each tap, starting from now; the picker changes it, and the callback
        // formats the result.
        Calendar time = Calendar.getInstance();
        DateUtils.pickDateTime(this, time,
                () -> tvTime.setText(DateUtils.getDateToString(time.getTimeInMillis() / 1000, "yyyy-MM-dd HH:mm")));
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        String where = etWhere.getText().toString().trim();
        // An empty time text means no time has been picked yet.
        if (where.isEmpty() || tvTime.length() == 0) {
            DialogUtils.showShortToast(this, "请填写地点和时间");
            return;
        }
        // Leave sends 2 and anything else sends 1; the time goes out as the shown text in
        // yyyy-MM-dd HH:mm form.
        mPresenter.adduserRemindList(getIntent().getStringArrayExtra(UIController.EXTRAS)[0],
                rbLeave.isChecked() ? 2 : 1, where, tvTime.getText().toString());
    }

    @Override
    public <T> void onCompleteSuccess(T data, String tag, String msg) {
        // Shows the server's message, then closes the screen.
        DialogUtils.showShortToast(this, msg);
        finish();
    }
}
