/*
 * Numbers the blocks carried by layered nodes and reorders layers by those numbers, while static
 * helpers fit layers and columns to a partition grid and find groups that straddle columns.
 * buildBlocks must run first, since it sorts and indexes the blocks and sets the flag that align
 * checks. align copies block indices into an array indexed by node, lets mergeBlocks adjust them
 * through Group records keyed by group node, then sorts each layer whose indices are out of order.
 * alignLayers and assignColumns build a constraint graph of column boundaries and layers, and
 * flagConflicts checks group nodes innermost first, storing shared cells in a NodeMap.
 */
package layout;

import graph.algo.CycleCheck;
import graph.algo.Topology;
import graph.base.Chain;
import graph.base.Cursor;
import graph.base.GraphBuilder;
import graph.base.Link;
import graph.base.Node;
import graph.base.NodeAttrs;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellId;
import graph.layout.grid.Column;
import graph.layout.grid.PartitionGrid;
import graph.layout.grouping.GroupHierarchy;
import graph.layout.grouping.GroupingKeys;
import graph.util.Accessors;
import graph.util.NodeListConsumer;
import graph.util.SortUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class BlockAligner {

	/**
	 * Set by buildBlocks once at least one block is found; align returns at once while it is
	 * false.
	 */
	private boolean aligned = false;
	/**
	 * Distinct blocks in sorted order, where blocks[i] is the block given index i; null until
	 * buildBlocks finds a block.
	 */
	private Block[] blocks = null;

	public BlockAligner() {
	}

	boolean isAligned() {
		return this.aligned;
	}

	/**
	 * Reorders each layer by block index. Nodes without a block start at -1, and mergeBlocks
	 * changes the indices in place before any layer is examined, so the ordering check and the
	 * sort see the merged values.
	 */
	public void align(LayoutGraph graph, Layers layers, BlockMap infoMap) {
		boolean debug = GroupSupport.debug;
		if (!this.aligned) {
			return;
		}
		// Indexed by node.index() and sized by graph.nodeCount(); an entry stays -1 when the
		// node's info has no block.
		int[] blockIndices = new int[graph.nodeCount()];
		IndexSorter indexSorter = new IndexSorter(this, blockIndices);
		Cursor cursor = graph.nodes();
		while (cursor.ok()) {
			Node node = cursor.node();
			Block block = infoMap.getInfo(node).getBlock();
			blockIndices[node.index()] = block == null ? -1 : block.getIndex();
			cursor.advance();
			if (debug) {
				break;
			}
		}
		Node[] sorted = null;
		this.mergeBlocks(layers, infoMap, blockIndices);
		int layerIndex = 0;
		while (layerIndex < layers.layerCount()) {
			Layer layer = layers.getLayer(layerIndex);
			// inOrder drops to 0 as soon as a non-negative index is smaller than the last
			// non-negative one seen, while -1 entries are skipped, so [0, -1, 2] counts as in
			// order but [2, -1, 0] does not.
			int inOrder = 1;
			int lastIndex = -1;
			Link link = layer.getNodes().firstCell();
			int state;
			// checks whether the block indices within the layer are ascending
			while (true) {
				scan: {
					if (link != null) {
						int nodeIndex = ((Node) link.value()).index();
						state = blockIndices[nodeIndex];
						if (debug) {
							break;
						}
						if (state >= 0) {
							if (blockIndices[nodeIndex] < lastIndex) {
								inOrder = 0;
								if (!debug) {
									break scan;
								}
							}
							lastIndex = blockIndices[nodeIndex];
						}
						link = link.next();
						if (!debug) {
							continue;
						}
					}
				}
				state = inOrder;
				break;
			}
			reorder: {
				// Only layers found out of order are rebuilt; sorted is reused across layers and
				// grown only when a larger layer comes along.
				if (state == 0) {
					int previous = -1;
					if (sorted == null || sorted.length < layer.getNodes().size()) {
						sorted = new Node[layer.getNodes().size()];
					}
					int count = 0;
					Link cell = layer.getNodes().firstCell();
					int position;
					while (true) {
						if (cell != null) {
							Node node = (Node) cell.value();
							int nodeIndex = node.index();
							int blockIndex = blockIndices[nodeIndex];
							NodeInfo info = infoMap.getInfo(node);
							position = blockIndex;
							if (debug) {
								break;
							}
							assign: {
								// nodes outside of any block take the index of the preceding block
								if (position < 0) {
									blockIndices[nodeIndex] = previous;
									if (!debug) {
										break assign;
									}
								}
								// A type 12 node resets previous to its own block index, even if a
								// larger one came before, while any other blocked node keeps the
								// running maximum. For indices [3, -1, 1] with no type 12 node,
								// the middle node is given 3 and previous is still 3 after the
								// last node.
								if (info.getType() == 12) {
									previous = blockIndex;
									if (debug) {
										previous = Math.max(previous, blockIndex);
									}
								} else {
									previous = Math.max(previous, blockIndex);
								}
							}
							sorted[count] = node;
							cell = cell.next();
							count++;
							if (!debug) {
								continue;
							}
						}
						// Sorts only the first count entries, since the array may be longer than
						// this layer; the IndexSorter was built over blockIndices, which now
						// include the values filled in for unblocked nodes.
						SortUtil.sortRange(sorted, 0, count, indexSorter);
						position = 0;
						break;
					}
					int slot = position;
					// Writes the sorted nodes back into the layer's existing cells in order, so
					// the chain keeps its length and only the cell values change.
					Link target = layer.getNodes().firstCell();
					while (target != null) {
						target.setValue(sorted[slot]);
						target = target.next();
						slot++;
						if (debug) {
							break reorder;
						}
						if (debug) {
							break;
						}
					}
					// Hands the same chain back to the layer after its cell values were replaced.
					layer.setNodes(layer.getNodes());
				}
				layerIndex++;
			}
			if (debug) {
				return;
			}
		}
	}

	/**
	 * Works through each layer: a blocked node becomes the next block of the groups pending before
	 * it, and type 12 and 13 nodes without a block join the Group of their group node. Once all
	 * layers are done, each Group applies itself to blockIndices.
	 */
	private void mergeBlocks(Layers layers, BlockMap infoMap, int[] blockIndices) {
		boolean debug = GroupSupport.debug;
		// One Group per group node, shared across all layers, so members in different layers feed
		// the same record.
		HashMap<Node, Group> groups = new HashMap<Node, Group>();
		int layerIndex = 0;
		layerLoop:
		while (true) {
			int current = layerIndex;
			Collection collection;
			scan:
			while (true) {
				if (current < layers.layerCount()) {
					Layer layer = layers.getLayer(layerIndex);
					// Group nodes waiting for the next blocked node, and for the next blocked node
					// of type 12 or 13; both chains are new for each layer, so a following layer
					// cannot supply a next value to a group still pending at layer end.
					Chain pendingPrevious = new Chain();
					Chain pendingAligned = new Chain();
					int lastBlock = -1;
					int lastAligned = -1;
					collection = layer.getNodes();
					if (debug) {
						break;
					}
					Link link = ((Chain) collection).firstCell();
					while (link != null) {
						Node node = (Node) link.value();
						NodeInfo info = infoMap.getInfo(node);
						int nodeIndex = node.index();
						byte type = info.getType();
						current = blockIndices[nodeIndex];
						if (debug) {
							continue scan;
						}
						assign: {
							// A blocked node becomes the next block of every group pending since
							// the last blocked node. Only a blocked node of type 12 or 13 also
							// updates lastAligned and resolves the groups waiting for an aligned
							// block.
							if (current >= 0) {
								lastBlock = blockIndices[nodeIndex];
								assignNext(pendingPrevious, groups, lastBlock);
								pendingPrevious.clear();
								if (type != 12 && type != 13) {
									break assign;
								}
								lastAligned = lastBlock;
								assignNextAligned(pendingAligned, groups, lastAligned);
								pendingAligned.clear();
								if (!debug) {
									break assign;
								}
							}
							if (type == 12 || type == 13) {
								Node groupNode = info.getGroupNode();
								Group group = groupFor(groupNode, groups);
								group.addMember(node);
								// Type 12 records the blocks seen so far in the layer as the
								// group's previous values, while type 13 waits for the blocks
								// after it. For example, a blocked node with index 4, then a type
								// 13 node, then a blocked node with index 7 gives that group next
								// 7.
								if (type == 12) {
									group.setPrevious(lastBlock);
									group.setPreviousAligned(lastAligned);
									if (debug) {
										pendingPrevious.add(groupNode);
										pendingAligned.add(groupNode);
									}
								} else {
									pendingPrevious.add(groupNode);
									pendingAligned.add(groupNode);
								}
							}
						}
						link = link.next();
						if (debug) {
							break;
						}
					}
					layerIndex++;
					if (!debug) {
						continue layerLoop;
					}
				}
				collection = groups.values();
				break;
			}
			for (Group group : (Collection<Group>) collection) {
				group.apply(blockIndices);
				if (debug) {
					break;
				}
			}
			return;
		}
	}

	/**
	 * Looks up the Group for a group node, creating and storing an empty one on first use so that
	 * later members share it.
	 */
	private static Group groupFor(Node node, Map map) {
		Group group = (Group) map.get(node);
		if (group != null) {
			return group;
		}
		Group created = new Group(null);
		map.put(node, created);
		return created;
	}

	/**
	 * 0 before buildBlocks has found any block.
	 */
	int getBlockCount() {
		return this.blocks != null ? this.blocks.length : 0;
	}

	/**
	 * Sets blockIndex as the next block of each group node in chain; a group node listed more than
	 * once only gets the same value again.
	 */
	private static void assignNext(Chain chain, Map map, int blockIndex) {
		boolean debug = GroupSupport.debug;
		Cursor cursor = chain.cursor();
		while (cursor.ok()) {
			((Group) map.get(cursor.node())).setNext(blockIndex);
			cursor.advance();
			if (debug) {
				break;
			}
		}
	}

	/**
	 * Same as assignNext, but for the next aligned block, which only blocked nodes of type 12 or
	 * 13 provide.
	 */
	private static void assignNextAligned(Chain chain, Map map, int blockIndex) {
		boolean debug = GroupSupport.debug;
		Cursor cursor = chain.cursor();
		while (cursor.ok()) {
			((Group) map.get(cursor.node())).setNextAligned(blockIndex);
			cursor.advance();
			if (debug) {
				break;
			}
		}
	}

	/**
	 * Collects the block of every node in layer order, with repeats when several nodes share a
	 * block, sorts them and numbers the distinct ones from 0. Must run before align, which does
	 * nothing until this finds a block.
	 */
	public void buildBlocks(Layers layers, BlockMap infoMap) {
		boolean debug = GroupSupport.debug;
		List list = new ArrayList();
		int layerIndex = 0;
		while (layerIndex < layers.layerCount()) {
			Layer layer = layers.getLayer(layerIndex);
			if (debug) {
				return;
			}
			Link link = layer.getNodes().firstCell();
			while (true) {
				if (link != null) {
					Block block = infoMap.getInfo((Node) link.value()).getBlock();
					if (debug) {
						break;
					}
					if (block != null) {
						list.add(block);
					}
					link = link.next();
					if (!debug) {
						continue;
					}
				}
				layerIndex++;
				break;
			}
			if (debug) {
				break;
			}
		}
		if (list.size() > 0) {
			Block[] blockArray = new Block[list.size()];
			this.aligned = true;
			// Sorted with a null comparator; the loop below compares each block only with the one
			// before it, so equal blocks must end up adjacent to share an index.
			SortUtil.sortList(list, null);
			int index = 0;
			Block previous = (Block) list.get(0);
			blockArray[index] = previous;
			previous.setIndex(index);
			int position = 1;
			while (true) {
				if (position < list.size()) {
					Block block = (Block) list.get(position);
					if (debug) {
						break;
					}
					// A new index starts only when a block compares greater than its predecessor;
					// equal blocks share the index and only the first is kept. Sorted [A, A, B]
					// with A before B gives both A entries index 0, B index 1, and blocks = [A,
					// B].
					if (block.compareTo(previous) > 0) {
						index++;
						blockArray[index] = block;
					}
					block.setIndex(index);
					previous = block;
					position++;
					if (!debug) {
						continue;
					}
				}
				// Trims the array to the index+1 distinct blocks.
				this.blocks = new Block[index + 1];
				break;
			}
			System.arraycopy(blockArray, 0, this.blocks, 0, this.blocks.length);
		}
	}

	/**
	 * Returns null for any index outside 0 to blocks.length-1, and before buildBlocks.
	 */
	Block getBlock(int n) {
		if (this.blocks == null || n < 0 || n >= this.blocks.length) {
			return null;
		}
		return this.blocks[n];
	}

	/**
	 * Returns null for null values, and returns values unchanged when the graph lacks any of the
	 * node id, parent id or group data providers. Otherwise a GroupValueResolver resolves and
	 * assigns a value for each node it reports as pending, commits them to the graph, and its
	 * result is returned.
	 */
	NodeAttrs balanceCoordinates(LayoutGraph graph, NodeAttrs values) {
		boolean debug = GroupSupport.debug;
		if (values != null) {
			NodeAttrs ids = graph.getDataProvider(GroupingKeys.NODE_ID_KEY);
			NodeAttrs parentIds = graph.getDataProvider(GroupingKeys.PARENT_ID_KEY);
			NodeAttrs groupFlags = graph.getDataProvider(GroupingKeys.GROUP_KEY);
			if (ids != null && parentIds != null && groupFlags != null) {
				GroupValueResolver resolver = new GroupValueResolver(graph, values, groupFlags, null);
				resolver.init(graph, ids, parentIds);
				Cursor cursor = resolver.pendingNodes();
				while (true) {
					if (cursor.ok()) {
						resolver.assign(cursor.node(), resolver.resolve(cursor.node()));
						cursor.advance();
						if (debug) {
							break;
						}
						if (!debug) {
							continue;
						}
					}
					resolver.commit(graph);
					break;
				}
				return GroupValueResolver.resultOf(resolver);
			}
			return values;
		}
		return null;
	}

	/**
	 * Rebuilds the layers to fit the partition grid. A constraint graph chains column boundary
	 * nodes left to right and layer nodes in layer order, and places each layer between the
	 * boundaries of every node it holds. If that graph has a cycle the layers stay as they were;
	 * otherwise all nodes are sorted with LayerComparator and regrouped into new layers.
	 */
	static void alignLayers(LayoutGraph graph, Layers graphLayers) {
		boolean debug = GroupSupport.debug;
		if (!PartitionGrid.hasGrid(graph)) {
			return;
		}
		PartitionGrid grid = PartitionGrid.getGrid(graph);
		// constraint graph made of column boundaries and layers
		GraphBuilder builder = new GraphBuilder();
		// One boundary node per column plus a closing one, so column c lies between boundary c and
		// boundary c+1.
		Node[] columnNodes = new Node[grid.getColumns().size() + 1];
		int index = 0;
		int size;
		while (true) {
			if (index < columnNodes.length) {
				columnNodes[index] = builder.createNode();
				size = index;
				if (debug) {
					break;
				}
				if (size > 0) {
					builder.createEdge(columnNodes[index - 1], columnNodes[index]);
				}
				index++;
				if (!debug) {
					continue;
				}
			}
			size = graphLayers.layerCount();
			break;
		}
		Node[] layerNodes = new Node[size];
		int position = 0;
		while (position < layerNodes.length) {
			layerNodes[position] = builder.createNode();
			if (position > 0) {
				builder.createEdge(layerNodes[position - 1], layerNodes[position]);
			}
			position++;
			if (debug) {
				break;
			}
		}
		NodeAttrs cellIds = graph.getDataProvider(PartitionGrid.CELL_ID_KEY);
		NodeMap layerMap = Accessors.newNodeMap();
		int[] averages = new int[graphLayers.layerCount()];
		int average = 0;
		int current = 0;
		while (true) {
			if (current < graphLayers.layerCount()) {
				Layer layer = graphLayers.getLayer(current);
				int constrained = 0;
				int columnSum = 0;
				if (debug) {
					break;
				}
				Cursor cursor = layer.getNodes().cursor();
				while (true) {
					if (cursor.ok()) {
						Node node = cursor.node();
						BlockRef ref = BlockRef.of(node, graph);
						// Forces the layer after the left boundary of the node's first column and
						// before the right boundary of its last. Two nodes of one layer in columns
						// 0 and 2 give boundary 0, layer, boundary 1, boundary 2, layer, which is
						// a cycle.
						builder.createEdge(columnNodes[ref.getFirstColumn()], layerNodes[current]);
						builder.createEdge(layerNodes[current], columnNodes[ref.getLastColumn() + 1]);
						layerMap.setInt(node, current);
						if (debug) {
							break;
						}
						// Only nodes with a cell id count toward the layer's average first column.
						if (cellIds.get(node) != null) {
							columnSum += ref.getFirstColumn();
							constrained++;
						}
						cursor.advance();
						if (!debug) {
							continue;
						}
					}
					// Integer division, so first columns 0 and 3 give 1. A layer without
					// constrained nodes keeps the previous layer's average, because average is
					// declared outside the loop.
					if (constrained > 0) {
						average = columnSum / constrained;
					}
					averages[current] = average;
					current++;
					break;
				}
				if (!debug) {
					continue;
				}
			}
			// A cycle means the layer order and the column ranges cannot both hold, for instance
			// when a later layer needs a column left of an earlier one; graphLayers has not been
			// touched yet at this point.
			if (CycleCheck.hasCycle(builder)) {
				return;
			}
			break;
		}
		// Empties graphLayers so that the layers can be rebuilt from the sorted node array.
		while (graphLayers.layerCount() > 0) {
			graphLayers.removeLayer(0);
			if (debug) {
				break;
			}
		}
		Node[] nodes = graph.getNodeArray();
		LayerComparator comparator = new LayerComparator(cellIds, layerMap, averages);
		SortUtil.sortArray(nodes, comparator);
		int layerIndex = 0;
		Layer layer = graphLayers.insertLayer((byte) 0, layerIndex);
		int nodeIndex = 0;
		while (nodeIndex < nodes.length) {
			Node node = nodes[nodeIndex];
			// Starts a new layer whenever the comparator ranks a node differently from the one
			// before it, so nodes it treats as equal share a layer.
			if (nodeIndex > 0 && comparator.compare(nodes[nodeIndex - 1], node) != 0) {
				layerIndex++;
				layer = graphLayers.insertLayer((byte) 0, layerIndex);
			}
			layer.addNode(node);
			nodeIndex++;
			if (debug) {
				break;
			}
		}
	}

	/**
	 * Gives each layer a column from the partition grid by topologically sorting a constraint
	 * graph of layer nodes and column boundary nodes; returns at once without a grid.
	 */
	static void assignColumns(LayoutGraph graph, Layers layers) {
		boolean debug = GroupSupport.debug;
		PartitionGrid grid = PartitionGrid.getGrid(graph);
		if (grid == null) {
			return;
		}
		GraphBuilder builder = new GraphBuilder();
		NodeMap entries = Accessors.newNodeMap();
		Node[] layerNodes = new Node[layers.layerCount()];
		int index = 0;
		int size;
		while (true) {
			if (index < layerNodes.length) {
				layerNodes[index] = builder.createNode();
				// entries maps each constraint node to its layer or column entry, which the
				// topological walk at the end reads back.
				entries.set(layerNodes[index], new LayerEntry(layers.getLayer(index), null));
				size = index;
				if (debug) {
					break;
				}
				if (size > 0) {
					builder.createEdge(layerNodes[index - 1], layerNodes[index]);
				}
				index++;
				if (!debug) {
					continue;
				}
			}
			size = grid.getColumns().size();
			break;
		}
		Column[] columns = new Column[size];
		Iterator iterator = grid.getColumns().iterator();
		Column[] indexed;
		while (true) {
			if (iterator.hasNext()) {
				Column column = (Column) iterator.next();
				indexed = columns;
				if (debug) {
					break;
				}
				// Places columns by getIndex(), so the array follows the column indices rather
				// than the iteration order.
				indexed[column.getIndex()] = column;
				if (!debug) {
					continue;
				}
			}
			indexed = columns;
			break;
		}
		Node[] columnNodes = new Node[indexed.length + 1];
		int position = 0;
		int limitIndex = 0;
		int length = 0;
		int phase;
		while (true) {
			if (position < columnNodes.length) {
				columnNodes[position] = builder.createNode();
				limitIndex = position;
				length = columns.length;
				if (debug) {
					phase = 1;
					break;
				}
				// Boundary i carries column i, and the closing boundary after the last column
				// carries null.
				Column column = limitIndex < length ? columns[position] : null;
				entries.set(columnNodes[position], new ColumnEntry(column, null));
				if (position > 0) {
					builder.createEdge(columnNodes[position - 1], columnNodes[position]);
				}
				position++;
				if (!debug) {
					continue;
				}
			}
			position = 0;
			phase = 0;
			break;
		}
		// phase alternates: at 0 it reloads the bounds from position and layerCount, and at 1 it
		// adds the edges for layer position and moves on, until all layers are done and the graph
		// is sorted.
		while (true) {
			if (phase != 0) {
				Chain order;
				if (limitIndex < length) {
					order = layers.getLayer(position).getNodes();
					if (!debug) {
						Cursor cursor = order.cursor();
						while (true) {
							if (cursor.ok()) {
								BlockRef ref = BlockRef.of(cursor.node(), graph);
								// Same constraint as in alignLayers: the layer lies between the
								// left boundary of a node's first column and the right boundary of
								// its last.
								builder.createEdge(columnNodes[ref.getFirstColumn()], layerNodes[position]);
								builder.createEdge(layerNodes[position], columnNodes[ref.getLastColumn() + 1]);
								cursor.advance();
								if (debug) {
									break;
								}
								if (!debug) {
									continue;
								}
							}
							position++;
							break;
						}
						if (!debug) {
							phase = 0;
							continue;
						}
						order = Topology.sortNodes(builder);
					}
				} else {
					order = Topology.sortNodes(builder);
				}
				Chain sortedNodes = order;
				// each layer takes the column of the last column node before it
				Column column = null;
				// column starts as null, so a layer ordered before any entry with a column is
				// assigned null.
				Cursor cursor = sortedNodes.cursor();
				while (cursor.ok()) {
					OrderEntry entry = (OrderEntry) entries.get(cursor.node());
					if (entry.hasColumn()) {
						column = entry.getColumn();
						if (debug) {
							entry.assignColumn(column);
						}
					} else {
						entry.assignColumn(column);
					}
					cursor.advance();
					if (debug) {
						break;
					}
				}
				return;
			}
			limitIndex = position;
			length = layers.layerCount();
			phase = 1;
		}
	}

	/**
	 * Finds groups whose children sit in different grid columns and hands them to consumer in one
	 * chain. nodeGroup receives each non-conflicting group's common cell, and nodeLayer marks
	 * every child of a conflicting group. Does nothing without a grid or without grouping.
	 */
	static void flagConflicts(LayoutGraph graph, PartitionGrid grid, NodeListConsumer consumer, NodeMap nodeLayer, NodeMap nodeGroup) {
		boolean debug = GroupSupport.debug;
		if (grid != null && GroupHierarchy.isGrouped(graph)) {
			GroupHierarchy hierarchy = new GroupHierarchy(graph);
			Chain conflicts = new Chain();
			NodeMap conflicting = Accessors.newNodeMap();
			// Inner groups come before their parents in this chain, so a child group's entry in
			// nodeGroup or conflicting is ready when its parent is checked.
			Chain groupNodes = collectGroupNodes(hierarchy);
			NodeAttrs cellIds = graph.getDataProvider(PartitionGrid.CELL_ID_KEY);
			Cursor cursor = groupNodes.cursor();
			GroupHierarchy current;
			groupLoop:
			while (true) {
				groupBlock: {
					if (cursor.ok()) {
						Node groupNode = cursor.node();
						CellId commonCell = null;
						current = hierarchy;
						if (!debug) {
							Cursor children = current.getChildren(groupNode).cursor();
							childLoop:
							while (true) {
								Node child = null;
								Object value = null;
								int state;
								if (children.ok()) {
									child = children.node();
									// A value already in nodeGroup, set for an inner group or a
									// spanning child, takes the place of the child's own cell id.
									value = nodeGroup.get(child);
									if (!debug) {
										state = 0;
									} else {
										state = 2;
									}
								} else {
									state = 1;
								}
								stateLoop:
								while (true) {
									switch (state) {
										case 0: {
											// a group conflicts when its children lie in different columns
											CellId cell = (CellId) (value != null ? nodeGroup.get(child) : cellIds.get(child));
											// A conflict in a child group spreads to this group.
											if (conflicting.getBool(child)) {
												conflicting.setBool(groupNode, true);
												if (!debug) {
													state = 1;
													continue;
												}
											}
											compare: {
												if (cell != null) {
													if (commonCell == null) {
														commonCell = cell;
														if (!debug) {
															break compare;
														}
													}
													// The first child with a cell fixes commonCell and
													// children without any cell are skipped, so a group
													// with no cell-bearing child ends with commonCell
													// null.
													if (commonCell.getColumn() != cell.getColumn()) {
														conflicting.setBool(groupNode, true);
														if (!debug) {
															state = 1;
															continue;
														}
													}
												}
											}
											children.advance();
											if (debug) {
												state = 1;
												continue;
											}
											continue childLoop;
										}
										case 1:
											// A conflicting group marks its children in nodeLayer,
											// is added to conflicts, and gets no entry in
											// nodeGroup.
											if (conflicting.getBool(groupNode)) {
												Cursor members = hierarchy.getChildren(groupNode).cursor();
												while (true) {
													if (members.ok()) {
														nodeLayer.setBool(members.node(), true);
														members.advance();
														if (!debug) {
															if (!debug) {
																continue;
															}
															conflicts.add(groupNode);
														}
													} else {
														conflicts.add(groupNode);
													}
													if (debug) {
														break;
													}
													break stateLoop;
												}
											}
											// Only a non-conflicting group reaches this point; a
											// second pass over its children follows, reading their
											// own cell ids.
											nodeGroup.set(groupNode, commonCell);
											children = hierarchy.getChildren(groupNode).cursor();
											break;
										default: {
											CellId cell = (CellId) value;
											value = cell;
											if (!debug) {
												// A child whose own cell id is spanning gets a
												// nodeGroup entry built from the column and row of
												// that cell.
												if (value != null && cell.isSpanning()) {
													nodeGroup.set(child, grid.createCellId(cell.getColumn(), cell.getRow()));
												}
												children.advance();
												if (debug) {
													break stateLoop;
												}
												break;
											}
											state = 0;
											continue;
										}
									}
									if (!children.ok()) {
										break;
									}
									child = children.node();
									value = cellIds.get(child);
									state = 2;
								}
								cursor.advance();
								if (debug) {
									break groupBlock;
								}
								continue groupLoop;
							}
						}
						break;
					}
				}
				// All conflicting groups are reported in one call, after every group has been
				// checked.
				consumer.accept(conflicts);
				current = hierarchy;
				break;
			}
			current.dispose();
		}
	}

	/**
	 * Walks the hierarchy from the root's children, descending only into group nodes. addFirst
	 * puts each group ahead of those found earlier, and a nested group is found only after its
	 * parent, so it comes first.
	 */
	private static Chain collectGroupNodes(GroupHierarchy hierarchy) {
		boolean debug = GroupSupport.debug;
		Chain result = new Chain();
		Chain pending = hierarchy.getChildren(hierarchy.getRoot());
		while (!pending.isEmpty()) {
			if (debug) {
				return pending;
			}
			Node node = pending.popNode();
			if (!hierarchy.isGroupNode(node)) {
				continue;
			}
			result.addFirst(node);
			pending.addAll(hierarchy.getChildren(node));
			if (debug) {
				break;
			}
		}
		return result;
	}

}
