// Stand-in for ARouter's api (an AAR): the provider interface.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
