package unnamed;

public interface ItemMarker extends com.chad.library.adapter.base.module.LoadMoreModule {}
