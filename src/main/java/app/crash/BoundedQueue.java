/*
 * Queue that passes every operation to an internal LinkedList and applies its capacity only in
 * offer, which drops the head before appending once the list is full. add and addAll append
 * without any check, so the list can grow past the capacity through them, and a later offer then
 * removes just one element.
 */
package app.crash;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 容量有限的队列，offer时超出容量会丢弃最早的元素
 */
public class BoundedQueue<E> implements Queue<E> {
	public LinkedList<E> items = new LinkedList<E>();

	public int capacitiy;

	public BoundedQueue(int capacity) {
		this.capacitiy = capacity;
	}

	@Override
	public boolean add(E object) {
		return items.add(object);
	}

	@Override
	public boolean addAll(Collection<? extends E> collection) {
		return items.addAll(collection);
	}

	@Override
	public void clear() {
		items.clear();
	}

	@Override
	public boolean contains(Object object) {
		return items.contains(object);
	}

	@Override
	public boolean containsAll(Collection<?> collection) {
		return items.containsAll(collection);
	}

	@Override
	public E element() {
		return items.element();
	}

	@Override
	public boolean isEmpty() {
		return items.size() == 0;
	}

	@Override
	public Iterator<E> iterator() {
		return items.iterator();
	}

	@Override
	public boolean offer(E object) {
		// With capacity 20 and 20 items, offer polls the oldest first, so the size stays 20. With
		// capacity 0, the poll on an empty list does nothing and the item is still added, leaving
		// one element.
		if (items.size() >= capacitiy) {
			items.poll();
		}
		return items.offer(object);
	}

	@Override
	public E peek() {
		return items.peek();
	}

	@Override
	public E poll() {
		return items.poll();
	}

	@Override
	public E remove() {
		return items.remove();
	}

	@Override
	public boolean removeAll(Collection<?> collection) {
		return items.removeAll(collection);
	}

	@Override
	public boolean retainAll(Collection<?> collection) {
		return items.retainAll(collection);
	}

	@Override
	public int size() {
		return items.size();
	}

	@Override
	public Object[] toArray() {
		return items.toArray();
	}

	@Override
	public boolean remove(Object object) {
		return items.remove(object);
	}

	@Override
	public <T> T[] toArray(T[] array) {
		return items.toArray(array);
	}

}
