/*
 * Hands out one reusable object per integer position, creating objects lazily with create() and
 * passing displaced ones to recycle(). When the array is at least as long as the limit, storage is
 * a direct array indexed by position. Otherwise it is a shorter wrapping array where position p
 * lives in slot p % length, and the positions array records which position owns each slot. get()
 * calls ensureCapacity itself, so the first get allocates storage, and a later ensureCapacity with
 * a capacity above the current length regrows the array and re-slots the kept elements.
 */
package com.ixlerel.dev924712.app1100710;

import java.util.Arrays;

public abstract class ObjectPool<E>
{
    private E[] elements;
    private int[] positions;
    private int limit;
    private int minSize;
    private int chunkSize;

    protected ObjectPool(int minSize, int chunkSize)
    {
        this.minSize = minSize;
        this.chunkSize = chunkSize;
    }

    protected abstract E create();

    protected abstract void recycle(E element);

    protected abstract E[] newArray(int length);

    public final void ensureCapacity(int capacity, int limit)
    {
        if (this.elements != null && capacity > this.elements.length) {
            // Growth rounds up past the next chunk boundary: chunkSize 16 and capacity 20 give 16
            // * (20 / 16 + 1) = 32, and capacity 32 gives 48.
            int size = this.chunkSize * (capacity / this.chunkSize + 1);
            if (this.positions != null) {
                if ((this.elements == null) || (this.elements.length < this.positions.length)) {
                    throw new IllegalStateException("positions.length > elements.length");
                }
                E[] newArray = newArray(size);
                int[] newPositions = new int[size];
                Arrays.fill(newPositions, -1);
                for (int i = 0; i < this.positions.length; i++) {
                    int position = this.positions[i];
                    if (position == -1) {
                        E element = this.elements[i];
                        if (element != null) {
                            recycle(element);
                        }
                    } else {
                        int index = position % size;
                        newArray[index] = this.elements[i];
                        newPositions[index] = position;
                    }
                }
                this.elements = newArray;
                this.positions = newPositions;
            }
            else if (this.elements != null) {
                E[] newArray = newArray(size);
                System.arraycopy(this.elements, 0, newArray, 0, this.elements.length);
                this.elements = newArray;
            }
        }
        if (this.elements == null) {
            // A limit that fits within the capacity or minSize gets a direct array with room for
            // every position; otherwise a wrapping array of at least chunkSize slots is made, with
            // every owner set to -1 (free).
            if (limit <= Math.max(capacity, this.minSize)) {
                this.elements = newArray(Math.max(limit, capacity));
                this.positions = null;
            } else {
                int size = Math.max(capacity, this.chunkSize);
                this.elements = newArray(size);
                this.positions = new int[size];
                Arrays.fill(this.positions, -1);
            }
        }
        this.limit = limit;
    }

    public final E get(int position)
    {
        // Passing the current length as capacity never grows an existing array, so this call only
        // allocates on first use.
        ensureCapacity(this.elements != null ? this.elements.length : this.chunkSize, this.limit);

        if (this.elements != null) {
            if (this.elements.length >= this.limit) {

                if (this.elements[position] == null) {
                    this.elements[position] = create();
                }
            }
            else {
                int index = position % this.elements.length;
                // Wrapping example: with 32 slots, position 70 uses slot 6. If that slot's element
                // belongs to another position, it is recycled and then handed out again for
                // position 70 rather than a new one being created.
                if (this.elements[index] != null) {
                    if ((this.positions == null) || (this.positions[index] != position)) {
                        recycle(this.elements[index]);
                    }
                } else {
                    this.elements[index] = create();
                }
                if (this.positions != null) {
                    this.positions[index] = position;
                }
            }
        }

        return this.elements.length >= this.limit ? this.elements[position] : this.elements[position % this.elements.length];
    }
}
