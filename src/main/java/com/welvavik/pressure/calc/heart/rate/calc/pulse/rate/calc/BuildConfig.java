package com.welvavik.pressure.calc.heart.rate.calc.pulse.rate.calc;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
