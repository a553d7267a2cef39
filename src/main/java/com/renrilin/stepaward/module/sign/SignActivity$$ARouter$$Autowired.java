/*
 * Copies a string extra from the launching Intent into SignActivity.extraValue when ARouter
 * injection runs, using the decrypted key as the extra name; the target passed in must be a
 * SignActivity, otherwise the cast throws.
 */
package com.renrilin.stepaward.module.sign;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.book.step.StringDecryptor;

public class SignActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignActivity substitute = (SignActivity)target;
    substitute.extraValue = substitute.getIntent().getStringExtra(StringDecryptor.decrypt(""));
  }
}
