/*
 * Test screen for changing app state by hand. testAb picks user type "a" or "b" for AbTestManager.
 * setSim picks one of three simulated SIM states kept in TestSimPrefs. setPurchase turns VIP on or
 * off according to the checked radio button.
 */
package face.master.app.view.activity.test_setting;

import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import carton.emoji.aging.camera.R;

import app.subscribe.SubscribeManager;
import app.test.listener.TestSimPrefs;
import app.abtest.AbTestManager;

import face.master.app.common.base.BaseActivity;

public class TestActivity extends BaseActivity {
  public RadioGroup mRGVip;

  @Override
  public int getLayoutId() {
    return R.layout.activity_test;
  }

  public void testAb() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("更改用户类型，当前类型：" + AbTestManager.get().getUserType());
    final String[] items = { "a", "b" };
    builder.setItems(items, (dialog, which) -> {
      // The position clicked indexes items directly, so 0 stores "a" and 1 stores "b".
      AbTestManager.get().setUserType(items[which]);
    });
    builder.create().show();
  }

  public void setSim() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    final String[] items = { "不设置", "无sim卡", "有sim卡" };
    // The stored value is used as an index into the three labels, so it must be 0, 1 or 2, or
    // building the title throws.
    final int index = TestSimPrefs.getInstance().getSim();
    builder.setTitle("设置测试SIM卡状态" + ", 当前状态：" + items[index]);
    builder.setItems(items, (dialog, which) -> {
      // Positions follow the order of items: reset, no SIM card, then a SIM card.
      switch (which) {
        case 0:
          TestSimPrefs.getInstance().resetSim();
          break;
        case 1:
          TestSimPrefs.getInstance().setNoSim();
          break;
        case 2:
          TestSimPrefs.getInstance().setHasSim();
          break;
        default:
          break;
      }
      Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
    });
    builder.create().show();
  }

  public void setPurchase() {
    // Any checked id other than rb_vip counts as not VIP. This includes -1 when no button is
    // checked, which disables VIP.
    boolean isVip = mRGVip.getCheckedRadioButtonId() == R.id.rb_vip;
    if (isVip) {
      SubscribeManager.getInstance().enableVip();
    } else {
      SubscribeManager.getInstance().disableVip();
    }
    Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
  }
}
