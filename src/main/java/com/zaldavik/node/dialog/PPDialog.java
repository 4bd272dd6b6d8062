/*
 * Shows a consent dialog that cannot be cancelled, with a title, rich-text body, a link line and
 * two buttons. The flow has two stages. The first decline swaps in a second-stage text and sets
 * promptShown, and only a decline in that stage dismisses the dialog and calls onDismiss. Confirm
 * dismisses and calls onConfirm in either stage. The views are bound in onCreate, so setContent
 * only works after onCreate has run.
 */
package com.zaldavik.node.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sixjuneseq.nodesle.R;

import app.ui.richtext.RichTextParser;

/**
 * PrivacyPolicyDialog
 */
public class PPDialog extends Dialog {
  /**
   * False until the first decline; it is never reset, so the second stage lasts for the life of
   * this instance.
   */
  public boolean promptShown = false;
  @BindView(R.id.contentTv)
  public TextView contentTv;
  @BindView(R.id.dismissTv)
  public TextView dismissTv;
  @BindView(R.id.confirmTv)
  public TextView confirmTv;
  @BindView(R.id.tv_title)
  public TextView titleTv;
  @BindView(R.id.mProTv)
  public TextView mProTv;
  /**
   * The receiver of the final decision; exactly one of its methods runs per button press that
   * dismisses the dialog.
   */
  public ConsentListener callback;

  public PPDialog(@NonNull Context context, @NonNull ConsentListener callback) {
    super(context);
    this.callback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_ppua);
    // Binding must come before setContent below, which reads the bound TextView fields.
    ButterKnife.bind(this);
    // The back key and outside taps no longer close the dialog, so only the two buttons can end
    // it.
    setCancelable(false);
    Window dialogWindow = this.getWindow();
    // The transparent window background lets the layout's own background show.
    dialogWindow.setBackgroundDrawableResource(R.color.transparency);
    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
    lp.alpha = 1.0f;
    // The dialog spans the screen width, with its height following the content, centred.
    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    dialogWindow.setAttributes(lp);

    // First-stage text: the bracketed jump tags are markup that RichTextParser turns into styled
    // text, and their attribute values are passed through unchanged.
    setContent("用户协议和隐私政策提示", "请您务必阅读、充分理解[jump=7 ext=0 colorType=0]《用户协议》[/jump]" +
        "和[jump=8 ext=0 colorType=0]《隐私政策》[/jump]各条款，充分了解信息/权限申请情况，帮助您了解本" +
        "软件所提供的服务以及我们收集、使用、存储您个人信息的情况，并告知您所享有的相关权利及可能承担的义务。\n\n未经您的授" +
        "权同意，我们不会主动向任何第三方共享您的个人信息。您可以通过[jump=11 ext=0 colorType=0]《个人信息清单》[/jump]和[jump=12 ext=0 colorType=0]《" +
        "第三方信息共享清单及SDK目录》[/jump]了解本软件接入的第三方SDK服务商基本信息以及其他我们与第三方共享信息的情况。" +
        "\n\n如果您是14周岁以下的未成年人，您需要和您的和您的监护人一起仔细阅读[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]，并在征得您监护人同意后，使用我们的产品、服务或向我们提供信息。" +
        "\n\n1.您的个人信息将受到严格保密，我们不会将您的个人信息泄露给他人；" +
        "\n2.所需权限不会默认或强制开启，您有权拒绝授权权限，不会影响基本功能的使用。", "您可以阅读[jump=7 ext=0 colorType=0]《用户协议》[/jump][jump=8 ext=0 colorType=0]《隐私政策》[/jump]" +
        "[jump=11 ext=0 colorType=0]《个人信息清单》[/jump][jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]以及" +
        "[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]了解详细信息。如您同意，请点击“同意”开始接受我们的服务。"
        , "不同意", "同意");

    //不同意
    dismissTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // This is a decline in the second stage, so it is final.
        if (promptShown) {
          // Dismissing before the callback closes the dialog before the listener acts.
          dismiss();
          callback.onDismiss();
        } else {
          String content = "根据政策要求，产品的正常服务需要获得您的授权，您需要同意用户协议和隐私政策才能" +
              "使用产品。如你不同意将直接退出，很遗憾我们无法为你提供服务。";
          String promotion = "您可以阅读[jump=7 ext=0 colorType=0]《用户协议》[/jump][jump=8 ext=0 colorType=0]《隐私政策》[/jump]" +
              "[jump=11 ext=0 colorType=0]《个人信息清单》[/jump][jump=12 ext=0 colorType=0]《第三方信息共享清单及SDK目录》[/jump]以及" +
              "[jump=13 ext=0 colorType=0]《儿童隐私政策》[/jump]了解详细信息。";
          String cancel = "不同意并退出";
          String confirm = "同意并继续";
          // The dialog stays open; the title is kept while the body, link line and both button
          // labels are replaced.
          setContent("用户协议和隐私政策提示", content, promotion, cancel, confirm);
          promptShown = true;
        }
      }
    });
    //同意
    confirmTv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Confirming needs no second stage.
        dismiss();
        callback.onConfirm();
      }
    });
  }

  /**
   * Replaces all five texts at once; it is called both at creation and on the first decline.
   */
  public final void setContent(String title, String content, String promotion, String cancel,
      String confirm) {
    //设置标题
    titleTv.setText(title);
    //设置协议内容，并高亮链接
    contentTv.setText(RichTextParser.parse(getContext(), content, false));
    // Lets clickable spans in the parsed text respond to taps.
    contentTv.setMovementMethod(LinkMovementMethod.getInstance());
    //设置个人信息清单页以及第三方共享页
    mProTv.setText(RichTextParser.parse(getContext(), promotion, false));
    mProTv.setMovementMethod(LinkMovementMethod.getInstance());
    // Resets the scroll so replaced text starts from the top.
    contentTv.scrollTo(0, 0);
    //两个按钮的信息
    dismissTv.setText(cancel);
    confirmTv.setText(confirm);
  }

  /**
   * 取消和确定按钮的两个回调
   */
  public interface ConsentListener {
    /**
     * Called after the second-stage decline.
     */
    void onDismiss();

    /**
     * Called after confirm, in either stage.
     */
    void onConfirm();
  }
}
