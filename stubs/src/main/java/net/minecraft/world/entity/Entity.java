// Stand-in for the game's class.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, motion with gravity and block collisions, riding and removal. */
public abstract class Entity {
    private static int nextId = 1;

    private final EntityType<?> type;
    private final int id = nextId++;
    private final Level level;
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final List<Entity> passengers = new ArrayList<>();
    protected RandomSource random = RandomSource.create();
    private double x;
    private double y;
    private double z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private boolean onGround;
    private boolean noGravity;
    private boolean sprinting;
    private boolean removed;
    private Pose pose = Pose.STANDING;
    private Entity vehicle;
    public boolean horizontalCollision;
    public int tickCount;
    public double fallDistance;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public Level level() {
        return level;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public RandomSource getRandom() {
        return random;
    }

    public void setRandom(RandomSource random) {
        this.random = random;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getEyeY() {
        // Eye height is a fixed 0.85 of the height for every type here, while the game lets types
        // set their own, such as 1.62 for a 1.8-tall player.
        return y + type.height() * 0.85D;
    }

    public Vec3 position() {
        return new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB getBoundingBox() {
        return boxAt(x, y, z);
    }

    private AABB boxAt(double px, double py, double pz) {
        double half = type.width() / 2.0D;
        return new AABB(px - half, py, pz - half, px + half, py + type.height(), pz + half);
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double dx, double dy, double dz) {
        setDeltaMovement(new Vec3(dx, dy, dz));
    }

    public void push(double dx, double dy, double dz) {
        setDeltaMovement(deltaMovement.add(dx, dy, dz));
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Direction getDirection() {
        return Direction.fromYRot(yRot);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public Pose getPose() {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }

    public boolean isInWater() {
        // Only the block at the entity's feet counts here, while the game checks for water
        // anywhere in the bounding box.
        return level.getBlockState(blockPosition()).is(Blocks.WATER);
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        stopRiding();
        for (Entity passenger : List.copyOf(passengers)) {
            passenger.stopRiding();
        }
    }

    /**
     * Force and sendEvent are ignored here, while the game checks whether the ride is allowed
     * unless it is forced.
     */
    public boolean startRiding(Entity vehicle, boolean force, boolean sendEvent) {
        if (vehicle == this || this.vehicle == vehicle) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        System.out.println(this + " mounts " + vehicle);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    /** Only living entities take damage. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Every non-living entity refuses damage here, while in the game items and boats, among
        // others, can be hurt and destroyed.
        return false;
    }

    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return level instanceof ServerLevel server && hurtServer(server, source, amount);
    }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    /** A passenger sits on its vehicle; anything else moves by its motion. */
    public void tick() {
        tickCount++;
        if (vehicle != null) {
            setPos(vehicle.x, vehicle.y + vehicle.type.height(), vehicle.z);
            return;
        }
        move();
    }

    /**
     * Gravity (weaker in water) unless no-gravity, then each axis is tried in turn: a horizontal
     * move into a block that stops motion is cancelled and sets horizontalCollision, a fall onto
     * one lands on its top. Friction follows: ground 0.6, air 0.91, water 0.8.
     */
    private void move() {
        boolean water = isInWater();
        double dx = deltaMovement.x();
        double dy = deltaMovement.y() - (noGravity ? 0.0D : water ? 0.02D : 0.08D);
        double dz = deltaMovement.z();
        horizontalCollision = false;
        // A blocked move is cancelled outright here, while the game lets entities step up low
        // ledges.
        if (dx != 0.0D && collides(x + dx, y, z)) {
            dx = 0.0D;
            horizontalCollision = true;
        }
        if (dz != 0.0D && collides(x + dx, y, z + dz)) {
            dz = 0.0D;
            horizontalCollision = true;
        }
        if (collides(x + dx, y + dy, z + dz)) {
            if (dy < 0.0D) {
                double top = Math.floor(y + dy) + 1.0D;
                y = top <= y && !collides(x + dx, top, z + dz) ? top : y;
                onGround = true;
                fallDistance = 0.0D;
            }
            dy = 0.0D;
        } else {
            onGround = false;
            fallDistance = Math.max(0.0D, fallDistance - dy);
        }
        setPos(x + dx, y + dy, z + dz);
        double friction = water ? 0.8D : onGround ? 0.6D : 0.91D;
        deltaMovement = new Vec3(dx * friction, dy * 0.98D, dz * friction);
    }

    private boolean collides(double px, double py, double pz) {
        AABB box = boxAt(px, py, pz);
        // Any cell whose block stops motion counts as a full cube here, unlike the game, which
        // tests each block's real collision shape, such as a slab's lower half.
        for (int bx = (int) Math.floor(box.minX()); bx <= (int) Math.floor(box.maxX() - 1.0E-7D); bx++) {
            for (int by = (int) Math.floor(box.minY()); by <= (int) Math.floor(box.maxY() - 1.0E-7D); by++) {
                for (int bz = (int) Math.floor(box.minZ()); bz <= (int) Math.floor(box.maxZ() - 1.0E-7D); bz++) {
                    if (level.getBlockState(new BlockPos(bx, by, bz)).blocksMotion()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public String toString() {
        return type + "#" + id;
    }
}
