package unnamed;

public interface MultiTypeItem extends com.chad.library.adapter.base.entity.MultiItemEntity {}
