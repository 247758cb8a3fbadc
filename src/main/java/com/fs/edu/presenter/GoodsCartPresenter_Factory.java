/*
 * Dagger Factory for GoodsCartPresenter. The shared INSTANCE from create() builds a fresh
 * presenter on each get(), and the static helpers do the same directly.
 */
package com.fs.edu.presenter;

import dagger.internal.Factory;

public final class GoodsCartPresenter_Factory implements Factory<GoodsCartPresenter> {

  private static final GoodsCartPresenter_Factory INSTANCE = new GoodsCartPresenter_Factory();

  @Override
  public GoodsCartPresenter get() {
    return provideInstance();
  }

  /**
   * Each call builds a new presenter, with its own new GoodsCartModel.
   */
  public static GoodsCartPresenter provideInstance() {
    return new GoodsCartPresenter();
  }

  public static GoodsCartPresenter_Factory create() {
    return INSTANCE;
  }

  public static GoodsCartPresenter newGoodsCartPresenter() {
    return new GoodsCartPresenter();
  }
}
