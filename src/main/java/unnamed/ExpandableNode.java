package unnamed;

public abstract class ExpandableNode extends com.chad.library.adapter.base.entity.node.BaseExpandNode {}
