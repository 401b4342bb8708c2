package unnamed;

public interface ItemTypeProvider extends com.chad.library.adapter.base.entity.MultiItemEntity {}
