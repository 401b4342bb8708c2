package unnamed;

public interface OnLoadMoreListener extends com.chad.library.adapter.base.listener.OnLoadMoreListener {}
