/*
 * Fills the annotated field of SignAwardDialogActivity during route injection: it fetches the
 * serialization service from the router, then copies one string extra of the launch intent into
 * signInDataJson, where initView later parses it.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecryptor;

public class SignAwardDialogActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignAwardDialogActivity substitute = (SignAwardDialogActivity)target;
    substitute.signInDataJson = substitute.getIntent().getStringExtra(StringDecryptor.decrypt(""));
  }
}
