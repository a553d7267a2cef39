/*
 * Provides one shared ApplicationDelegate; the private constructor keeps INSTANCE as the only
 * instance.
 */
package com.book.step.application;

import unnamed.ApplicationDelegate;

public final class ApplicationSingleton
        implements ApplicationDelegate
{
  public static final ApplicationSingleton INSTANCE = new ApplicationSingleton();
  
  private ApplicationSingleton() {}
}
