package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An unmodifiable view of a lazy string list.
 */
public class u_2 extends AbstractList<String>
    implements RandomAccess, LazyStringList {

  /**
   * Every read goes straight to this delegate, so later changes to the delegate show through this
   * view.
   */
  private final LazyStringList v;

  public u_2(LazyStringList delegate) {
    this.v = delegate;
  }

  @Override
  public ByteString getByteString(int index) {
    return v.getByteString(index);
  }

  /**
   * All mutators throw, so this view never changes the delegate.
   */
  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String get(int index) {
    return v.get(index);
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      // Wraps the delegate's iterator so that remove() cannot reach the delegate.
      Iterator<String> v = u_2.this.v.iterator();

      @Override
      public boolean hasNext() {
        return v.hasNext();
      }

      @Override
      public String next() {
        return v.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      // Starts at the requested index. Navigation passes through; add, remove and set throw.
      ListIterator<String> v = u_2.this.v.listIterator(index);

      @Override
      public void add(String e) {
        throw new UnsupportedOperationException();
      }

      @Override
      public boolean hasNext() {
        return v.hasNext();
      }

      @Override
      public boolean hasPrevious() {
        return v.hasPrevious();
      }

      @Override
      public String next() {
        return v.next();
      }

      @Override
      public int nextIndex() {
        return v.nextIndex();
      }

      @Override
      public String previous() {
        return v.previous();
      }

      @Override
      public int previousIndex() {
        return v.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String o) {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public int size() {
    return v.size();
  }

  @Override
  public List<?> getUnderlyingElements() {
    return v.getUnderlyingElements();
  }

  @Override
  public LazyStringList getUnmodifiableView() {
    // We've already wrapped, so return ourselves.
    return this;
  }
}
