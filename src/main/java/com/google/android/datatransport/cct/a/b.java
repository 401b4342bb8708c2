/*
 * Declares a message-or-builder interface that re-exposes the default-instance and initialization
 * accessors.
 */
package com.google.android.datatransport.cct.a;

import com.google.protobuf.MessageLite;

import com.google.protobuf.MessageLiteOrBuilder;

public interface b extends MessageLiteOrBuilder {
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();
}
