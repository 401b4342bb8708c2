package com.valroto.foxcloud.listener;

/** Second name under which the code uses {@link SingleClickListener}. */
public abstract class OnSingleClickListener extends SingleClickListener {
}
