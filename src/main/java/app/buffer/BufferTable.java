package app.buffer;

import java.nio.ByteBuffer;

import support.SharedInstance;

public class BufferTable {

  public int tablePos;
  public ByteBuffer byteBuffer;
  public int vtablePos;
  public int vtableLength;

  // Makes sure the shared instance exists.
  public BufferTable() { if (SharedInstance.instance == null) { SharedInstance.instance = new SharedInstance(); } }

  // Looks up a field in the vtable, return 0 if there's no value for the field.
  public final int getFieldOffset(int vtableOffset) { return vtableOffset < this.vtableLength ? this.byteBuffer.getShort(this.vtablePos + vtableOffset) : 0; }

  public final void init(int position, ByteBuffer b) {
    this.byteBuffer = b;
      if (b != null) {
      this.tablePos = position;
      // The int at the table start is a backward offset. A table at 100 holding 12 puts the vtable
      // at 88.
      int vtable = this.vtablePos = position - b.getInt(position);
      this.vtableLength = b.getShort(vtable);
    } else {
      this.tablePos = 0;
      this.vtablePos = 0;
      this.vtableLength = 0;
    }
  }
}
