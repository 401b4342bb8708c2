package com.google.android.datatransport.cct.a;

import com.google.protobuf.MessageLite;

import unnamed.LiteMessageOrBuilder;

/**
 * Read-side view of a lite message: its default instance and its initialization check.
 */
public interface b extends LiteMessageOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
